// Stand-in (not the real Mobile Ads SDK) for the rewarded video ad; the one object is made by
// MobileAds.getRewardedVideoAdInstance(Context). Loading is synchronous: with a unit id, a request
// and the SDK initialised it is loaded, otherwise the listener hears
// onRewardedVideoAdFailedToLoad(1). Showing a loaded ad (not paused) makes it not loaded first,
// then the listener hears opened, started, rewarded and closed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {
    /** Sets the listener. */
    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    /** Loads an ad for the unit id; does nothing while one is loaded. */
    void loadAd(String adUnitId, AdRequest request);

    /** Is an ad loaded? */
    boolean isLoaded();

    /** Shows the loaded ad. */
    void show();

    /** Destroys: drops the listener and the loaded ad. */
    void destroy(Context context);

    /** Pauses: no ad is shown until resumed. */
    void pause(Context context);

    /** Resumes. */
    void resume(Context context);
}
