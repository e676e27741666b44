// Stand-in (not the real Play Billing library) for a billing result: the response code the
// stand-in client computed (0 OK, 1 user canceled, 5 developer error, 7 already owned,
// -1 service disconnected).
package com.android.billingclient.api;

public final class f_2 {
    private final int responseCode;

    f_2(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code. */
    public int a() {
        return responseCode;
    }
}
