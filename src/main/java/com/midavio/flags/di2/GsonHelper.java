package com.midavio.flags.di2;

/**
 * Has no state; instances are created through GsonHelper_Factory.
 */
public class GsonHelper {

    GsonHelper(c.b.c.e_2 gson) {

    }
}
