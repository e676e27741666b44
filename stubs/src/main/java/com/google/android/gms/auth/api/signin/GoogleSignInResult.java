// Stand-in (not the real Google Sign-In) for a sign-in result, made by GoogleSignIn.fromChooser
// from the chooser's answer: its Status, and the account when it succeeded.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult {
    private final Status status;
    private final GoogleSignInAccount account;

    GoogleSignInResult(Status status, GoogleSignInAccount account) {
        this.status = status;
        this.account = account;
    }

    /** Did sign-in succeed? */
    public boolean isSuccess() {
        return status.isSuccess();
    }

    /** The signed-in account, or null. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /** The status. */
    public Status getStatus() {
        return status;
    }
}
