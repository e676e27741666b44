// Stand-in (not the real Play Billing library) for the details of a sku asked for: the sku.
package com.android.billingclient.api;

public final class m {
    private final String sku;

    m(String sku) {
        this.sku = sku;
    }

    /** The sku. */
    public String a() {
        return sku;
    }
}
