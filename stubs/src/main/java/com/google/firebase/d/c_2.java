// Stand-in (not the real Firebase Dynamic Links) for the dynamic links entry point: b() the
// instance, a() a new link builder (see b_2 for how the link is made).
package com.google.firebase.d;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    /** The instance. */
    public static c_2 b() {
        return INSTANCE;
    }

    /** A link builder. */
    public b_2 a() {
        return new b_2();
    }
}
