// Stand-in (not the real Play Billing library) for the connection listener. The stand-in client
// calls onBillingSetupFinished(result) when connecting; it never disconnects, so
// onBillingServiceDisconnected() is not called.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /** The service disconnected. */
    void onBillingServiceDisconnected();

    /** Setup finished. */
    void onBillingSetupFinished(BillingResult result);
}
