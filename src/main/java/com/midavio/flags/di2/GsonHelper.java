/*
 * Holds no state; its package-private constructor takes a Gson argument.
 */
package com.midavio.flags.di2;

import com.google.gson.Gson;

public class GsonHelper {

    GsonHelper(Gson gson) {

    }
}
