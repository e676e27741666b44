// Stand-in (not the real Mobile Ads SDK) for the SDK entry point. initialize(Context, String)
// initialises the SDK for the application context with an app id; the stand-in ads load only once
// that was done (with a non-empty id) for their application. getRewardedVideoAdInstance(Context)
// gives the rewarded video ad: one
// shared object per application context (as the real singleton), made anew when another
// application context asks (each Robolectric test has its own Application).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.lang.ref.WeakReference;

public final class MobileAds {
    private static WeakReference<Context> app = new WeakReference<>(null);
    private static String appId;
    private static RewardedVideo rewarded;

    private MobileAds() {
    }

    /** Initialises the SDK with the app id. */
    public static synchronized void initialize(Context context, String applicationId) {
        bind(context);
        appId = applicationId;
    }

    /** The rewarded video ad of this application. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        bind(context);
        return rewarded;
    }

    static synchronized boolean initialised(Context context) {
        return app.get() == appOf(context) && appId != null && !appId.isEmpty();
    }

    private static synchronized boolean initialisedFor(RewardedVideo ad) {
        return rewarded == ad && appId != null && !appId.isEmpty();
    }

    private static Context appOf(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }

    private static void bind(Context context) {
        Context application = appOf(context);
        if (app.get() != application) {
            app = new WeakReference<>(application);
            appId = null;
            rewarded = new RewardedVideo();
        }
    }

    /** The shared rewarded video ad: loads synchronously; shown, it plays through at once. */
    private static final class RewardedVideo implements RewardedVideoAd {
        private RewardedVideoAdListener listener;
        private boolean loaded;
        private boolean paused;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            if (loaded) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty() || request == null || !initialisedFor(this)) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(1);
                }
                return;
            }
            loaded = true;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            if (!loaded || paused) {
                return;
            }
            loaded = false;
            RewardedVideoAdListener l = listener;
            if (l == null) {
                return;
            }
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            l.onRewarded(new Reward("reward", 1));
            l.onRewardedVideoAdClosed();
        }

        @Override
        public void destroy(Context context) {
            listener = null;
            loaded = false;
            paused = false;
        }

        @Override
        public void pause(Context context) {
            paused = true;
        }

        @Override
        public void resume(Context context) {
            paused = false;
        }
    }

    private record Reward(String type, int amount) implements RewardItem {
        @Override
        public String getType() {
            return type;
        }

        @Override
        public int getAmount() {
            return amount;
        }
    }
}
