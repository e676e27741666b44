// Stand-in (not the real Play Billing library) for the purchases listener: the stand-in client
// calls it with the outcome of each purchase flow (see b_2).
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(f_2 result, List<h> purchases);
}
