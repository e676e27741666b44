// Stand-in (not the real Mobile Ads SDK) for the ad listener. The stand-in ads (AdView,
// InterstitialAd) call these synchronously as their state changes; every body is empty here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load: 0 internal error, 1 invalid request, 2 network error, 3 no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The user left the app from the ad. */
    public void onAdLeftApplication() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }
}
