// Stand-in (not the real Mobile Ads SDK) for the rewarded video listener. The stand-in rewarded
// ad calls V() opened, U() started, a(reward) rewarded, S() closed when shown, d(code) when a
// load fails; it never calls a0(), q() or r().
package com.google.android.gms.ads.s;

public interface d_2 {
    void S();

    void V();

    void U();

    void d(int errorCode);

    void a(b_2 reward);

    void a0();

    void q();

    void r();
}
