/*
 * Reports whether the device has an active network that is both available and connected, using the
 * context's ConnectivityManager.
 */
package com.midavio.flags.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {

    private final Context context;

    /**
     * Package-private, so code in the network package, such as its factory, creates it.
     */
    ConnectivityChecker(final Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        final NetworkInfo activeNetwork = this.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }

    private NetworkInfo getActiveNetworkInfo() {
        return ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
