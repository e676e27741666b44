// Stand-in (not the real Google Sign-In) for the sign-in API holder.
// GoogleSignInApi.getSignInResultFromIntent(data) reads the account chooser's answer through
// GoogleSignIn.fromChooser: a name under AccountManager.KEY_ACCOUNT_NAME is kept as the signed-in
// account and the result succeeds with it; no data or no name gives a failed result whose Status
// says "Sign-in cancelled".
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    public static final class SignInApi {
        private SignInApi() {
        }

        /** The sign-in result in the chooser's answer. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return GoogleSignIn.fromChooser(data);
        }
    }
}
