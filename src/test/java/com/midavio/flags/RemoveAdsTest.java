/*
 * Each test launches MainActivity and checks the remove-ads state in three places: IS_AD_REMOVED
 * in prefs, the banner's visibility and content description, and the tv_remove_ads button.
 * BillingClient reads the sku state a test writes beforehand. After markPaid, the next purchase
 * flow answers OK (0) and the sku becomes owned. After markOwned, the purchase history lists the
 * sku. With neither, a purchase flow answers user canceled (1) and gives no purchases.
 */
package com.midavio.flags;

import static com.midavio.flags.GameTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.midavio.flags.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The "remove ads" purchase, through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * markPaid and markOwned key on this exact string, so the app must request the same sku for
     * either one to have any effect.
     */
    static final String SKU = "com.midavio.flags.removeads";

    /**
     * The banner is expected to be INVISIBLE, not GONE, while the remove-ads button is expected to
     * be GONE.
     */
    static void assertAdsRemoved(MainActivity activity) {
        assertTrue(prefs().getBoolean("IS_AD_REMOVED"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_remove_ads).getVisibility());
    }

    @Test
    public void aPaidPurchaseRemovesTheAds() {
        MainActivity activity = Device.launch().get();
        // Marking the sku after launch affects only the purchase flow started by the tap. That
        // flow moves the sku from paid to owned, so a second flow would answer already owned (7).
        BillingClient.markPaid(activity, SKU);
        Device.tap(activity.findViewById(R.id.tv_remove_ads));
        assertAdsRemoved(activity);
        assertEquals("Ads removed. Thank you!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidTheAdsStayAcrossPauseAndResume() {
        ActivityController<MainActivity> controller = Device.launch();
        MainActivity activity = controller.get();
        Device.tap(activity.findViewById(R.id.tv_remove_ads));
        // The banner's content description reads "Ad loaded" only while it is loaded and not
        // paused, so the check after resume shows it was resumed.
        controller.pause().resume();
        assertFalse(prefs().getBoolean("IS_AD_REMOVED"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_remove_ads).getVisibility());
        View banner = activity.findViewById(R.id.ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad loaded", banner.getContentDescription());
    }

    @Test
    public void anOwnedPurchaseIsRestoredAtStart() {
        // The owned mark must be written before launch, because the restore check expects it at
        // start. The application context reaches the same SharedPreferences the client uses.
        BillingClient.markOwned(RuntimeEnvironment.getApplication(), SKU);
        MainActivity activity = Device.launch().get();
        assertAdsRemoved(activity);
        // "No ad" means the banner holds no loaded ad at all.
        assertEquals("No ad", activity.findViewById(R.id.ad_banner).getContentDescription());
    }

    @Test
    public void offlineRemoveAdsSaysNoInternet() {
        MainActivity activity = Device.launch().get();
        // The app goes offline only after launch, so start-up runs online and only the tap meets
        // the offline state.
        Device.online(false);
        Device.tap(activity.findViewById(R.id.tv_remove_ads));
        assertEquals("No internet connection.", HintsTest.snackbar(activity));
        assertFalse(prefs().getBoolean("IS_AD_REMOVED"));
    }
}
