// Stand-in (not the real Play Billing library) for a purchase history record: an owned sku.
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private final String sku;

    PurchaseHistoryRecord(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String getSku() {
        return sku;
    }
}
