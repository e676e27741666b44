// Stand-in (not the real Play Billing library) for the connection listener. The stand-in client
// calls a(result) when connecting; it never disconnects, so a() is not called.
package com.android.billingclient.api;

public interface d_2 {
    /** The service disconnected. */
    void a();

    /** Setup finished. */
    void a(f_2 result);
}
