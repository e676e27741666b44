// Stand-in (not the real Mobile Ads SDK) for the interstitial ad. Loading is synchronous: with a
// unit id, a request and the SDK initialised (i.a(Context, String)) it is loaded and the listener
// hears e(); otherwise the listener hears a(1) (invalid request). Showing a loaded ad makes it
// not loaded first and logs "shown", then the listener hears d() (opened) and a() (closed).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; does nothing while one is loaded. */
    public void a(d_2 request) {
        if (loaded) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty() || request == null || !i.initialised(context)) {
            if (listener != null) {
                listener.a(1);
            }
            return;
        }
        loaded = true;
        if (listener != null) {
            listener.e();
        }
    }

    /** Is an ad loaded? */
    public boolean b() {
        return loaded;
    }

    /** Is an ad loading? Never: loading is synchronous. */
    public boolean c() {
        return false;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void d() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        AdListener l = listener;
        if (l != null) {
            l.d();
            l.a();
        }
    }
}
