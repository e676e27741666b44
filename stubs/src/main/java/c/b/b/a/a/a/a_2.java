// Stand-in (not the real Google Sign-In) for the sign-in API holder. f.a(data) reads the account
// chooser's answer through GoogleSignIn.fromChooser: a name under AccountManager.KEY_ACCOUNT_NAME
// is kept as the signed-in account and the result succeeds with it; no data or no name gives a
// failed result whose Status says "Sign-in cancelled".
package c.b.b.a.a.a;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.e_2;

public final class a_2 {
    public static final SignInApi f = new SignInApi();

    private a_2() {
    }

    public static final class SignInApi {
        private SignInApi() {
        }

        /** The sign-in result in the chooser's answer. */
        public e_2 a(Intent data) {
            return GoogleSignIn.fromChooser(data);
        }
    }
}
