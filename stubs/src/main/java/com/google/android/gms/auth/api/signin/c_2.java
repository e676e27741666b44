// Stand-in (not the real Google Sign-In) for the sign-in client. j() (silent sign-in) gives a
// Task with the account kept by GoogleSignIn, or a Task failed with ApiException SIGN_IN_REQUIRED
// (4) when none is kept. i() gives the stand-in's own sign-in Intent (action
// "com.google.android.gms.auth.GOOGLE_SIGN_IN", no extras); the host's chooser answers it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    private final Context app;

    c_2(Context app) {
        this.app = app;
    }

    /** Silent sign-in. */
    public Task<GoogleSignInAccount> j() {
        GoogleSignInAccount account = GoogleSignIn.a(app);
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** The sign-in Intent. */
    public Intent i() {
        GoogleSignIn.remember(app);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
