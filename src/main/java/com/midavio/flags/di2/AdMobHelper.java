/*
 * Wraps the Google Mobile Ads SDK for banners, one interstitial and the shared rewarded video ad.
 * The constructor gets PrefsManager from the app component, logs this device's test id,
 * initializes MobileAds with the app id, then creates both full-screen ad objects, so every other
 * method can use them. Each load method returns at once when the "IS_AD_REMOVED" preference is
 * true; otherwise it sends a request from buildAdRequest. Test device ids count only for requests
 * built after setTestDeviceIds is called. The pause, resume and destroy methods pass straight
 * through to the SDK and ignore that preference.
 */
package com.midavio.flags.di2;

import android.content.Context;
import android.provider.Settings;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;
import com.google.android.gms.ads.AdView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import timber.log.Timber;

public class AdMobHelper {

    /**
     * Used for resources, the content resolver and the rewarded video lifecycle calls.
     */
    private Context context;
    private PrefsManager prefs;
    /**
     * Null until setTestDeviceIds is called, and then buildAdRequest adds no test devices.
     */
    private String[] testDeviceIds;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;

    public AdMobHelper(Context context) {
        this.context = context;
        prefs = GuessTheImage.getInstance().getAppComponent().getPrefsManager();

        // Runs before SDK initialization because it needs only the context and md5.
        logTestDeviceId();

        com.google.android.gms.ads.MobileAds.initialize(context, context.getString(R.string.admob_app_id));

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_ad_id));

        rewardedVideoAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(context);
    }

    /**
     * Returns the digest of the string's default-charset bytes as lowercase hex, two characters
     * per byte. For example, byte -1 masks to 255 and gives "ff", and byte 5 gives "5", which is
     * padded to "05". If MD5 is unavailable it logs the error and returns an empty string.
     */
    private String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigests[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte messageDigest : messageDigests) {
                String h = Integer.toHexString(0xFF & messageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Timber.i("AdMobUtils MD5 Exception Message %s", e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    private com.google.android.gms.ads.AdRequest buildAdRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        // A null array or an empty one both give a request with no test devices.
        if (testDeviceIds != null) {
            for (String deviceId : testDeviceIds) {
                builder.addTestDevice(deviceId);
            }
        }
        return builder.build();
    }

    public void pauseRewardedVideo() {
        rewardedVideoAd.pause(context);
    }

    public void pauseBanner(AdView adView) {
        if (null != adView) {
            adView.pause();
        }
    }

    public void loadBanner(AdView adView, com.google.android.gms.ads.AdListener adListener) {
        // Banners stay unloaded once ads are removed; a null AdView is skipped quietly.
        if (prefs.getBoolean("IS_AD_REMOVED")) return;
        if (null != adView) {
            adView.setAdListener(adListener);
            adView.loadAd(buildAdRequest());
        }
    }

    public void loadInterstitial(com.google.android.gms.ads.AdListener adListener) {
        if (prefs.getBoolean("IS_AD_REMOVED")) return;
        // The listener is replaced on every call, even when no new load starts.
        interstitialAd.setAdListener(adListener);
        // Starts a request only when none is in flight and none is loaded, so repeated calls never
        // stack requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(buildAdRequest());
        }
    }

    public void loadRewardedVideo(com.google.android.gms.ads.reward.RewardedVideoAdListener listener) {
        if (prefs.getBoolean("IS_AD_REMOVED")) return;
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        // Only isLoaded is checked here, so a call made while a load is in progress sends another
        // request.
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(context.getResources().getString(R.string.admob_reward_video_ad_id), buildAdRequest());
        }
    }

    public void setTestDeviceIds(String... testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public com.google.android.gms.ads.InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void resumeBanner(AdView adView) {
        if (null != adView) {
            adView.resume();
        }
    }

    public com.google.android.gms.ads.reward.RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    public void destroyBanner(AdView adView) {
        if (null != adView) {
            adView.destroy();
        }
    }

    public void logTestDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Logs the uppercase MD5 of ANDROID_ID, the form that can be passed to setTestDeviceIds.
        Timber.w("AdMob Test Device Id -> %s", md5(androidId).toUpperCase());
    }

    public void resumeRewardedVideo() {
        rewardedVideoAd.resume(context);
    }

    /**
     * Works like loadInterstitial but keeps whatever listener was set before.
     */
    public void preloadInterstitial() {
        if (prefs.getBoolean("IS_AD_REMOVED")) return;
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(buildAdRequest());
        }
    }

    public void destroyRewardedVideo() {
        rewardedVideoAd.destroy(context);
    }
}
