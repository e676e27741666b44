// Stand-in (not the real Play Billing library) for a purchase history record: an owned sku.
package com.android.billingclient.api;

public final class j {
    private final String sku;

    j(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String d() {
        return sku;
    }
}
