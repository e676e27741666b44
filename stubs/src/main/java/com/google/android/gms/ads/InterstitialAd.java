// Stand-in (not the real Mobile Ads SDK) for the interstitial ad. Loading is synchronous: with a
// unit id, a request and the SDK initialised (MobileAds.initialize) it is loaded and the listener
// hears onAdLoaded(); otherwise the listener hears onAdFailedToLoad(1) (invalid request). Showing
// a loaded ad makes it not loaded first and logs "shown", then the listener hears onAdOpened()
// and onAdClosed().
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
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad; does nothing while one is loaded. */
    public void loadAd(AdRequest request) {
        if (loaded) {
            return;
        }
        if (adUnitId == null || adUnitId.isEmpty() || request == null || !MobileAds.initialised(context)) {
            if (listener != null) {
                listener.onAdFailedToLoad(1);
            }
            return;
        }
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Is an ad loaded? */
    public boolean isLoaded() {
        return loaded;
    }

    /** Is an ad loading? Never: loading is synchronous. */
    public boolean isLoading() {
        return false;
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        AdListener l = listener;
        if (l != null) {
            l.onAdOpened();
            l.onAdClosed();
        }
    }
}
