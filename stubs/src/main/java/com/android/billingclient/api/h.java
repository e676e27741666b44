// Stand-in (not the real Play Billing library) for a purchase made in a purchase flow: its sku.
package com.android.billingclient.api;

public final class h {
    private final String sku;

    h(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String c() {
        return sku;
    }
}
