// Stand-in (not the real Google Sign-In) for the sign-in client. silentSignIn() gives a Task with
// the account kept by GoogleSignIn, or a Task failed with ApiException SIGN_IN_REQUIRED (4) when
// none is kept. getSignInIntent() gives the stand-in's own sign-in Intent (action
// "com.google.android.gms.auth.GOOGLE_SIGN_IN", no extras); the host's chooser answers it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context app;

    GoogleSignInClient(Context app) {
        this.app = app;
    }

    /** Silent sign-in. */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(app);
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    /** The sign-in Intent. */
    public Intent getSignInIntent() {
        GoogleSignIn.remember(app);
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
