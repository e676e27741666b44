// Stand-in (not the real Google Sign-In) for a sign-in result, made by GoogleSignIn.fromChooser
// from the chooser's answer: its Status, and the account when it succeeded.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public final class e_2 {
    private final Status status;
    private final GoogleSignInAccount account;

    e_2(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.account = account;
    }

    /** Did sign-in succeed? */
    public boolean b() {
        return status.isSuccess();
    }

    /** The signed-in account, or null. */
    public GoogleSignInAccount a() {
        return account;
    }

    /** The status. */
    public Status N() {
        return status;
    }
}
