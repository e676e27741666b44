// Stand-in (not the real Mobile Ads SDK) for the ad request and its builder. It only carries the
// test device ids added to it; the stand-in ads need a request (not null) to load.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class d_2 {
    private final Set<String> testDevices;

    private d_2(Set<String> testDevices) {
        this.testDevices = Collections.unmodifiableSet(testDevices);
    }

    public static final class a_2 {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public a_2() {
        }

        /** Adds a test device id. */
        public a_2 b(String deviceId) {
            testDevices.add(Objects.requireNonNull(deviceId, "deviceId"));
            return this;
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2(new LinkedHashSet<>(testDevices));
        }
    }
}
