// Stand-in (not the real Mobile Ads SDK) for the rewarded video listener. The stand-in rewarded
// ad calls opened, started, rewarded and closed when shown, and failed to load when a load fails;
// it never calls loaded, left application or completed.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoCompleted();
}
