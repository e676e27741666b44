// Stand-in (not the real Play Billing library) for the sku details query: the skus and their type.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    /** A builder. */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> skus;
        private String type;

        private Builder() {
        }

        /** Sets the skus. */
        public Builder setSkusList(List<String> skus) {
            this.skus = skus == null ? null : new ArrayList<>(skus);
            return this;
        }

        /** Sets the sku type. */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /** Builds the query. */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
