// Stand-in (not the real Firebase Dynamic Links) for the dynamic links entry point: getInstance()
// the instance, createDynamicLink() a new link builder (see DynamicLink for how the link is made).
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    /** The instance. */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** A link builder. */
    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
