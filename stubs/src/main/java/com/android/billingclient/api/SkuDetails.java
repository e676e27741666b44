// Stand-in (not the real Play Billing library) for the details of a sku asked for: the sku.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String getSku() {
        return sku;
    }
}
