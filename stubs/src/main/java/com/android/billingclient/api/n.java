// Stand-in (not the real Play Billing library) for the sku details query: the skus and their type.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class n {
    final List<String> skus;
    final String type;

    private n(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    /** A builder. */
    public static b_2 c() {
        return new b_2();
    }

    public static final class b_2 {
        private List<String> skus;
        private String type;

        private b_2() {
        }

        /** Sets the skus. */
        public b_2 a(List<String> skus) {
            this.skus = skus == null ? null : new ArrayList<>(skus);
            return this;
        }

        /** Sets the sku type. */
        public b_2 a(String type) {
            this.type = type;
            return this;
        }

        /** Builds the query. */
        public n a() {
            return new n(skus, type);
        }
    }
}
