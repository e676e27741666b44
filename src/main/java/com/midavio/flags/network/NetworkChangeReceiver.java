/*
 * Listens for connectivity broadcasts, asks ConnectivityChecker for the current state, and posts a
 * NetworkChangeEvent on the Otto bus only when the state changes. The last result is kept in a
 * static field, so all receiver instances share it. A change seen by one activity's receiver
 * therefore stops the others from posting the same change again.
 */
package com.midavio.flags.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.squareup.otto.Bus;
import timber.log.Timber;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private final Bus eventBus;

    // true while the last check found no network
    private static boolean lastUnavailable;
    private final ConnectivityChecker connectivityChecker;

    /**
     * Package-private; only NetworkChangeReceiverFactory constructs it.
     */
    NetworkChangeReceiver(Bus eventBus, ConnectivityChecker connectivityChecker) {
        this.eventBus = eventBus;
        this.connectivityChecker = connectivityChecker;

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Timber.v("onReceive() called with: intent = [ %s ]", intent);

        // Trace with lastUnavailable starting false: finding a network posts nothing, losing it
        // posts false and sets the flag, and the next check that finds a network posts true and
        // clears it.
        final boolean isNetworkAvailable = this.connectivityChecker.isNetworkAvailable();
        if (isNetworkAvailable) {
            if (lastUnavailable) {
                this.eventBus.post(new NetworkChangeEvent(true));
            }
        } else if (!lastUnavailable) {
            this.eventBus.post(new NetworkChangeEvent(false));
        }

        Timber.d("isNetworkAvailable? %s", isNetworkAvailable);
        // The flag is updated after posting so the next broadcast is compared against this result.
        lastUnavailable = !isNetworkAvailable;
    }
}
