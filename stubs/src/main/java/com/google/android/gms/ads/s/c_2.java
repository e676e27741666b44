// Stand-in (not the real Mobile Ads SDK) for the rewarded video ad; the one object is made by
// com.google.android.gms.ads.i.a(Context). Loading is synchronous: with a unit id, a request and
// the SDK initialised it is loaded, otherwise the listener hears d(1). Showing a loaded ad (not
// paused) makes it not loaded first, then the listener hears V(), U(), a(reward), S().
package com.google.android.gms.ads.s;

import android.content.Context;

public interface c_2 {
    /** Sets the listener. */
    void a(d_2 listener);

    /** Loads an ad for the unit id; does nothing while one is loaded. */
    void a(String adUnitId, com.google.android.gms.ads.d_2 request);

    /** Is an ad loaded? */
    boolean L();

    /** Shows the loaded ad. */
    void w();

    /** Destroys: drops the listener and the loaded ad. */
    void a(Context context);

    /** Pauses: no ad is shown until resumed. */
    void b(Context context);

    /** Resumes. */
    void c(Context context);
}
