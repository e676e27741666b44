// Stand-in (not the real Play Billing library) for the purchase flow parameters: the sku details
// to buy.
package com.android.billingclient.api;

import java.util.Objects;

public final class BillingFlowParams {
    final SkuDetails details;

    private BillingFlowParams(SkuDetails details) {
        this.details = details;
    }

    /** A builder. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails details;

        private Builder() {
        }

        /** Sets the sku details. */
        public Builder setSkuDetails(SkuDetails details) {
            this.details = details;
            return this;
        }

        /** Builds the parameters; the sku details are required. */
        public BillingFlowParams build() {
            return new BillingFlowParams(Objects.requireNonNull(details, "sku details"));
        }
    }
}
