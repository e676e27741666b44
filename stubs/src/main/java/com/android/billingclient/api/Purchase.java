// Stand-in (not the real Play Billing library) for a purchase made in a purchase flow: its sku.
package com.android.billingclient.api;

public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String getSku() {
        return sku;
    }
}
