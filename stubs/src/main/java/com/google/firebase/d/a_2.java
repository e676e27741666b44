// Stand-in (not the real Firebase Dynamic Links) for the Android parameters of a link and their
// builder; they hold nothing and add nothing to the stand-in's links.
package com.google.firebase.d;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public a_3() {
        }

        /** Builds the parameters. */
        public a_2 a() {
            return new a_2();
        }
    }
}
