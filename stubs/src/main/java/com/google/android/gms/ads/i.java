// Stand-in (not the real Mobile Ads SDK) for the SDK entry point. a(Context, String) initialises
// the SDK for the application context with an app id; the stand-in ads load only once that was
// done (with a non-empty id) for their application. a(Context) gives the rewarded video ad: one
// shared object per application context (as the real singleton), made anew when another
// application context asks (each Robolectric test has its own Application).
package com.google.android.gms.ads;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class i {
    private static WeakReference<Context> app = new WeakReference<>(null);
    private static String appId;
    private static RewardedVideo rewarded;

    private i() {
    }

    /** Initialises the SDK with the app id. */
    public static synchronized void a(Context context, String applicationId) {
        bind(context);
        appId = applicationId;
    }

    /** The rewarded video ad of this application. */
    public static synchronized com.google.android.gms.ads.s.c_2 a(Context context) {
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
    private static final class RewardedVideo implements com.google.android.gms.ads.s.c_2 {
        private com.google.android.gms.ads.s.d_2 listener;
        private boolean loaded;
        private boolean paused;

        @Override
        public void a(com.google.android.gms.ads.s.d_2 listener) {
            this.listener = listener;
        }

        @Override
        public void a(String adUnitId, d_2 request) {
            if (loaded) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty() || request == null || !initialisedFor(this)) {
                if (listener != null) {
                    listener.d(1);
                }
                return;
            }
            loaded = true;
        }

        @Override
        public boolean L() {
            return loaded;
        }

        @Override
        public void w() {
            if (!loaded || paused) {
                return;
            }
            loaded = false;
            com.google.android.gms.ads.s.d_2 l = listener;
            if (l == null) {
                return;
            }
            l.V();
            l.U();
            l.a(new Reward("reward", 1));
            l.S();
        }

        @Override
        public void a(Context context) {
            listener = null;
            loaded = false;
            paused = false;
        }

        @Override
        public void b(Context context) {
            paused = true;
        }

        @Override
        public void c(Context context) {
            paused = false;
        }
    }

    private record Reward(String type, int amount) implements com.google.android.gms.ads.s.b_2 {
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
