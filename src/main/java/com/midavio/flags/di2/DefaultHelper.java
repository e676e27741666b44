/*
 * Helper with no state and a package-private no-argument constructor.
 */
package com.midavio.flags.di2;

public class DefaultHelper {

    DefaultHelper() {
    }
}
