// Stand-in (not the real Play Billing library) for the purchases listener: the stand-in client
// calls it with the outcome of each purchase flow (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
