// Stand-in (not the real Play Billing library) for the purchase flow parameters: the sku details
// to buy.
package com.android.billingclient.api;

import java.util.Objects;

public final class e_2 {
    final m details;

    private e_2(m details) {
        this.details = details;
    }

    /** A builder. */
    public static b_2 j() {
        return new b_2();
    }

    public static final class b_2 {
        private m details;

        private b_2() {
        }

        /** Sets the sku details. */
        public b_2 a(m details) {
            this.details = details;
            return this;
        }

        /** Builds the parameters; the sku details are required. */
        public e_2 a() {
            return new e_2(Objects.requireNonNull(details, "sku details"));
        }
    }
}
