// Stand-in (not the real Google Sign-In) for the sign-in entry point. The signed-in account name
// is kept in the app's own SharedPreferences ("googlesignin_standin"); getLastSignedInAccount
// rebuilds a real GoogleSignInAccount from it (id, email, display name all that name), or null
// when none is kept. The account chooser is the host's: its answer (an Intent with
// AccountManager.KEY_ACCOUNT_NAME) comes back through
// Auth.GoogleSignInApi.getSignInResultFromIntent(data), which holds no Context; so the application
// context of the last sign-in client made here is remembered (weakly, in a static used for
// nothing else) and the chosen account is kept in that application's preferences.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class GoogleSignIn {
    private static final String PREFS = "googlesignin_standin";
    private static final String KEY_ACCOUNT = "account_name";
    private static WeakReference<Context> lastClientApp = new WeakReference<>(null);

    private GoogleSignIn() {
    }

    /** The signed-in account, or null. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : account(name);
    }

    /** A sign-in client for the activity's application. */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        Objects.requireNonNull(options, "options");
        Context app = activity.getApplicationContext();
        remember(app);
        return new GoogleSignInClient(app);
    }

    /**
     * Reads the account chooser's answer (for Auth.GoogleSignInApi): a chosen name is kept as the
     * signed-in account of the application of the last client made.
     */
    public static GoogleSignInResult fromChooser(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null || name.isEmpty()) {
            return new GoogleSignInResult(new Status(CommonStatusCodes.CANCELED, "Sign-in cancelled"), null);
        }
        Context app;
        synchronized (GoogleSignIn.class) {
            app = lastClientApp.get();
        }
        if (app == null) {
            return new GoogleSignInResult(new Status(CommonStatusCodes.DEVELOPER_ERROR, "No sign-in client was made"), null);
        }
        prefs(app).edit().putString(KEY_ACCOUNT, name).commit();
        return new GoogleSignInResult(new Status(CommonStatusCodes.SUCCESS), account(name));
    }

    static synchronized void remember(Context app) {
        lastClientApp = new WeakReference<>(app);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static GoogleSignInAccount account(String name) {
        try {
            JSONObject json = new JSONObject()
                    .put("id", name)
                    .put("email", name)
                    .put("displayName", name)
                    .put("obfuscatedIdentifier", name)
                    .put("expirationTime", String.valueOf(4102444800L)) // 2100-01-01, in seconds
                    .put("grantedScopes", new JSONArray());
            return GoogleSignInAccount.zaa(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
