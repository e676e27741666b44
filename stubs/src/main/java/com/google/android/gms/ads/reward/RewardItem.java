// Stand-in (not the real Mobile Ads SDK) for the reward given by a rewarded video. The stand-in
// rewarded ad gives type "reward", amount 1.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
