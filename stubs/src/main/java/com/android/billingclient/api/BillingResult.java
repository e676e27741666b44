// Stand-in (not the real Play Billing library) for a billing result: the response code the
// stand-in client computed (0 OK, 1 user canceled, 5 developer error, 7 already owned,
// -1 service disconnected).
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code. */
    public int getResponseCode() {
        return responseCode;
    }
}
