/*
 * Hosts the game's screens and ties them to ads, in-app billing and game sign-in. onCreate builds
 * the sign-in client, starts the billing connection and shows the home fragment. onResume then
 * sets banner visibility, reloads the rewarded video and signs in silently. A persisted
 * IS_AD_REMOVED preference links billing to ads: the purchase history check and purchase updates
 * set it, and updateAdVisibility and onResume read it to hide the banner and the home screen's
 * remove-ads option. Rewarded videos add coins to the CURRENT_COINS preference and push the new
 * total into the game fragment when one is attached.
 */
package com.midavio.flags.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.midavio.flags.R;
import com.midavio.flags.fragment.GameFragment;
import com.midavio.flags.fragment.HomeFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.PlayersClient;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Registered as the billing client's purchase listener in setupBilling, so purchases started from
 * removeAds report back through onPurchasesUpdated.
 */
public class MainActivity extends BaseActivity implements com.android.billingclient.api.PurchasesUpdatedListener {
    /**
     * Created and connected in setupBilling during onCreate; removeAds and checkExistingPurchases
     * dereference it without a null check, so they depend on onCreate having run first.
     */
    private com.android.billingclient.api.BillingClient billingClient;
    /**
     * Kept so showQuitDialog can tell whether a quit prompt is already on screen and avoid
     * stacking a second one.
     */
    private AlertDialog quitDialog;


    /**
     * Built in onCreate with the default games sign-in options and used by signInSilently on each
     * resume.
     */
    private com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    /**
     * Set once sign-in succeeds; here it only fetches the current player's name for logging.
     */
    private PlayersClient playersClient;

    /**
     * Package-visible so the view binding class can assign it during ButterKnife.bind; onPause,
     * onResume and onDestroy hand it to the ad manager.
     */
    AdView adBanner;

    /**
     * The same listener is passed to every rewarded-video load in this class, so reward and reload
     * handling stays identical whichever call loaded the ad.
     */
    private RewardedVideoAdListener videoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdClosed() {
            // Loading the next video as soon as one closes keeps an ad ready for the next request.
            adManager.loadRewardedVideo(videoAdListener);
        }

        @Override
        public void onRewardedVideoAdOpened() {
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {// video not available
            showSnackbar(getString(R.string.error_video_not_available));
        }

        // Adds 100 coins to the stored CURRENT_COINS total (for example 250 becomes 350) and saves
        // it before touching the UI. It refreshes the game fragment's counter only if that
        // fragment is found, then confirms with a one-button dialog.
        @Override
        public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {//rewarded
            /* Reload video ad */
            adManager.loadRewardedVideo(videoAdListener);
            /* Award for viewing ad */
            int value = prefs.getInt("CURRENT_COINS") + 100;
            prefs.putInt("CURRENT_COINS", value);
            if (getGameFragment() != null) {
                getGameFragment().setCoins(value);
            }
            /* Show success message */
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // Not cancelable, so the dialog closes only through its OK button.
            builder.setCancelable(false);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            // Inflating against the content view with attachToRoot false gives the layout its
            // parent's layout parameters without adding it to the screen; the dialog attaches it
            // instead.
            View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_confirmation, viewGroup, false);

            AppCompatTextView tvMessage = dialogView.findViewById(R.id.tv_message);
            AppCompatButton btnPositive = dialogView.findViewById(R.id.btn_positive);
            AppCompatButton btnNegative = dialogView.findViewById(R.id.btn_negative);

            btnPositive.setSelected(true);
            btnNegative.setSelected(true);

            // The amount shown is passed separately from the 100 added above, so both numbers must
            // change together.
            tvMessage.setText(getString(R.string.message_coins_added, 100));

            // The shared confirmation layout has two buttons; hiding the positive one leaves the
            // negative button, relabelled OK, as the only action.
            btnPositive.setVisibility(View.GONE);
            btnNegative.setText(getString(R.string.action_ok));

            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();

            // A transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Taps that isRapidClick flags are ignored, so a quick double tap cannot play the
            // sound or dismiss twice.
            btnNegative.setOnClickListener(v -> {
                if (isRapidClick()) {
                    return;
                }
                clickSound.playSound();
                dialog.dismiss();
            });

            dialog.show();
        }

        @Override
        public void onRewardedVideoAdLoaded() {
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        }

        @Override
        public void onRewardedVideoCompleted() {
        }
    };
    /**
     * Only logs; signInSilently calls it when silent sign-in fails.
     */
    private void handleDisconnect() {
        Timber.d("onDisconnected()");
    }

    private void loadBannerAd() {
        // Loads the banner through the inherited ad manager; every callback is empty except the
        // one for a failed load.
        adManager.loadBanner(adBanner, new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {//failed to load

                // Error codes 0 through 3 fail quietly; any other code shows a toast.
                if(errorCode != 0
                        && errorCode != 1
                        && errorCode != 2
                        && errorCode != 3) {
                    showToast("Banner ad Fail Default Called.");
                }
            }

            @Override
            public void onAdClosed()  {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }


    private void showQuitDialog() {
        // Returns early while a quit dialog is showing, so repeated back presses do not open a
        // second one.
        if (quitDialog != null && quitDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, viewGroup, false);

        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tv_message);
        AppCompatButton btnPositive = dialogView.findViewById(R.id.btn_positive);
        AppCompatButton btnNegative = dialogView.findViewById(R.id.btn_negative);

        btnPositive.setSelected(true);
        btnNegative.setSelected(true);

        tvMessage.setText(getString(R.string.message_quit_game));

        btnPositive.setText(getString(R.string.action_yes));
        btnNegative.setText(getString(R.string.action_no));

        builder.setView(dialogView);
        quitDialog = builder.create();

        quitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog is dismissed before finish so its window closes while the activity still owns
        // it.
        btnPositive.setOnClickListener(v -> {
            if (isRapidClick()) {
                return;
            }
            clickSound.playSound();
            quitDialog.dismiss();
            finish();
        });

        // No only closes the dialog and leaves the activity running.
        btnNegative.setOnClickListener(v -> {
            if (isRapidClick()) {
                return;
            }
            clickSound.playSound();
            quitDialog.dismiss();
        });

        quitDialog.show();
    }

    /**
     * Maps billing response codes to log messages for debugging. Codes outside -3 to 8 log
     * nothing, and the result never changes control flow.
     */
    private void logBillingResponse(BillingResult result) {
        switch (result.getResponseCode()) {
            case -3:
                Timber.d("Service connection time out.");
                break;
            case -2:
                Timber.d("Requested feature is not supported by Play Store on the current device.");
                break;
            case -1:
                Timber.d("Playstore Services is not connected.");
                break;
            case 0:
                Timber.d("Billing Success");
                break;
            case 1:
                Timber.d("Operation Cancelled.");
                break;
            case 2:
                Timber.d("Network Connection is down.");
                break;
            case 3:
                Timber.d("Billing API version is not supported for the type requested");
                break;
            case 4:
                Timber.d("Requested product is not available for purchase");
                break;
            case 5:
                Timber.d("Invalid arguments provided to the API.");
                break;
            case 6:
                Timber.d("Fatal error during API action.");
                break;
            case 7:
                Timber.d("Failure to purchase since item is already owned");
                break;
            case 8:
                Timber.d("Failure to consume since item is not owned");
                break;
        }
    }

    /**
     * Requests the achievements and leaderboards clients for the account and keeps the players
     * client. It then fetches the current player asynchronously, only to log a greeting.
     */
    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        Timber.d("onConnected(): connected to Google APIs");

        com.google.android.gms.games.Games.getAchievementsClient(this, googleSignInAccount);
        com.google.android.gms.games.Games.getLeaderboardsClient(this, googleSignInAccount);
        playersClient = com.google.android.gms.games.Games.getPlayersClient(this, googleSignInAccount);

        // On failure the error dialog is shown and the name falls back to ??? so the log line
        // still prints.
        playersClient.getCurrentPlayer().addOnCompleteListener(task -> {
            String playerName;
            if (task.isSuccessful()) {
                playerName = task.getResult().getDisplayName();
            } else {
                Exception e = task.getException();
                showError(e, "Exception:");
                playerName = "???";
            }
            Timber.d("Hello, %s", playerName);
        });
    }

    /**
     * Shows the status code from an ApiException; any other exception, including null, is reported
     * as status 0.
     */
    private void showError(Exception exception, String actionName) {
        int status = 0;
        if (exception instanceof com.google.android.gms.common.api.ApiException) {
            com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) exception;
            status = apiException.getStatusCode();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Error: Status Code - " + status);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    private void checkExistingPurchases() {
        Timber.d("Checking existing purchases");
        // Queries in-app purchase history asynchronously. Any record whose SKU matches the
        // remove-ads product, ignoring case, sets IS_AD_REMOVED. Visibility is refreshed after the
        // loop whenever the query succeeded, even with no match. This class never clears the flag,
        // so a purchase seen once keeps ads off.
        billingClient.queryPurchaseHistoryAsync("inapp", (result, purchases) -> {
            Timber.d("Existing Purchase: %s", result.getResponseCode());

            if(result.getResponseCode() == 0 && purchases != null) {
                for(PurchaseHistoryRecord purchase : purchases) {
                    Timber.d("Existing Purchases Found...");
                    Timber.d("Purchased Item: %s", purchase.getSku());
                    if("com.midavio.flags.removeads".equalsIgnoreCase(purchase.getSku())) {
                        prefs.putBoolean("IS_AD_REMOVED", true);
                    }
                }
                /* Update Ad View Visibility */
                updateAdVisibility();
            }
        });
    }

    /**
     * The billing library requires enablePendingPurchases before build. Passing this activity as
     * listener routes purchase results to onPurchasesUpdated.
     */
    private void setupBilling() {
        com.android.billingclient.api.BillingClient.Builder billingBuilder = com.android.billingclient.api.BillingClient.newBuilder(this);
        billingBuilder.enablePendingPurchases();
        billingBuilder.setListener(this);
        billingClient = billingBuilder.build();

        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects with the same listener after any disconnect, so each successful
                // reconnection reruns the purchase-history check.
                billingClient.startConnection(this);
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Timber.d("Billing Setup Finished: %s", result.getResponseCode());

                // Response code 0 is success, as logBillingResponse shows; a failed setup skips
                // the history check and leaves the stored ad flag as it was.
                if(result.getResponseCode() == 0) {
                    Timber.d("Billing Setup Successful");
                    checkExistingPurchases();
                }
            }
        });
    }

    private void initHome() {
        // Requests the messaging instance ID in the background; its callback only logs.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            Timber.i("FCM Token received");
        });

        showFragment(new HomeFragment(), R.id.fl_main_container, false);
    }


    /**
     * The banner becomes INVISIBLE rather than GONE, so it keeps its layout space. When ads stay
     * on, every call starts a fresh banner load. The home screen's remove-ads option is hidden
     * only if the home fragment is found.
     */
    private void updateAdVisibility() {
        if(prefs.getBoolean("IS_AD_REMOVED")) {
            adBanner.setVisibility(View.INVISIBLE);
            HomeFragment fragment = getHomeFragment();
            if(fragment != null) {
                fragment.hideRemoveAds();
            }
        } else {
            adBanner.setVisibility(View.VISIBLE);
            loadBannerAd();
        }
    }

    /**
     * Receives results of flows started in removeAds. On success with a non-null list, a purchase
     * for the remove-ads SKU (exact match) persists IS_AD_REMOVED and shows a toast, and
     * visibility is refreshed after the loop. Cancelled or failed purchases are only logged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<com.android.billingclient.api.Purchase> purchases) {
        Timber.d("Purchase Status: %s", result.getResponseCode());
        logBillingResponse(result);

        if(result.getResponseCode() == 0 && purchases != null) {
            for (com.android.billingclient.api.Purchase purchase : purchases) {
                if ("com.midavio.flags.removeads".equals(purchase.getSku())) {
                    Timber.d("You have successfully removed the Ads! Congratulations!!!");
                    showToast(getString(R.string.message_remove_ads_purchase_success));
                    prefs.putBoolean("IS_AD_REMOVED", true);
                }
            }
            /* Update Ad View Visibility */
            updateAdVisibility();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code of the sign-in activity
        if (requestCode == 1000) {
            // Parses the sign-in result from the returned intent; on failure the status message is
            // shown if it is non-empty, otherwise the fixed fallback text.
            com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                result.getSignInAccount();
            } else {
                String status = result.getStatus().getStatusMessage();
                String message = "Error in sign into play service game. Pleas try again after sometime.";
                if (status != null && !status.isEmpty()) {
                    message = status;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            }
        }
    }

    /**
     * Every back press plays the click sound. With fragments on the back stack it pops one; only
     * at the root does it ask to quit.
     */
    @Override
    public void onBackPressed() {
        clickSound.playSound();
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            showQuitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before content is set, so it stays above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        // Binding after setContentView fills adBanner, which onResume reads straight away.
        ButterKnife.bind(this);

        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
        
        // Set up the billing environment
        setupBilling();

        // Show the home screen
        initHome();
    }

    @Override
    protected void onDestroy() {
        adManager.destroyRewardedVideo();
        adManager.destroyBanner(adBanner);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Rewarded video and banner are paused before the superclass call, mirroring the resume
        // and reload steps in onResume.
        adManager.pauseRewardedVideo();
        adManager.pauseBanner(adBanner);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /* Toggle ad visibility */
        if(prefs.getBoolean("IS_AD_REMOVED")) {
            adBanner.setVisibility(View.INVISIBLE);
            HomeFragment fragment = getHomeFragment();
            if(fragment != null) {
                fragment.hideRemoveAds();
            }
        } else {
            adBanner.setVisibility(View.VISIBLE);
            adManager.resumeBanner(adBanner);
        }
        /* Load rewarded video */
        adManager.destroyRewardedVideo();
        // The previous rewarded video is destroyed on every resume, and a new one loads only when
        // isConnected reports a connection, so an offline resume leaves no video loaded.
        if(isConnected()) {
            adManager.loadRewardedVideo(videoAdListener);
        }
        // Runs on every resume, keeping the home screen's sign-in button in step with the account
        // state.
        signInSilently();
    }


    /**
     * Looks up by the simple class name as tag and returns null unless the fragment was added
     * under that tag; callers here check for null before use.
     */
    public GameFragment getGameFragment() {
        return (GameFragment) getSupportFragmentManager().findFragmentByTag(GameFragment.class.getSimpleName());
    }

    public HomeFragment getHomeFragment() {
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
    }

    /**
     * True when GoogleSignIn has a last signed-in account for this app.
     */
    public boolean isSignedIn() {
        return com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(this) != null;
    }


    /**
     * Starts the remove-ads purchase in two asynchronous steps: fetch the product details, then
     * launch the billing flow for the matching SKU. The outcome arrives later in
     * onPurchasesUpdated, not here.
     */
    public void removeAds() {
        Timber.d("Removing Ads");

        List<String> skuList = new ArrayList<>();
        skuList.add("com.midavio.flags.removeads");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList);
        params.setType("inapp");

        billingClient.querySkuDetailsAsync(params.build(), (result, skuDetailsList) -> {
            Timber.d("SKU Details Check: %s", result.getResponseCode() == 0 ? "Success" : "Fail");
            Timber.d("SKU Details List: %s", skuDetailsList);

            // A failed query or a null list does nothing and shows no message.
            if (result.getResponseCode() == 0 && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    Timber.d("SKU Details: %s", skuDetails.getSku());
                    if ("com.midavio.flags.removeads".equals(skuDetails.getSku())) {

                        com.android.billingclient.api.BillingFlowParams.Builder builder = com.android.billingclient.api.BillingFlowParams.newBuilder();
                        builder.setSkuDetails(skuDetails);
                        com.android.billingclient.api.BillingFlowParams purchaseParams = builder.build();

                        billingClient.launchBillingFlow(MainActivity.this, purchaseParams);
                    }
                }
            }
        });
    }

    public void signInSilently() {
        // Passing the activity scopes the listener to its lifecycle, so the callback is dropped if
        // the activity stops first.
        googleSignInClient.silentSignIn().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                Timber.d("signInSilently(): success");
                onSignedIn(task.getResult());

                // On success the home fragment's sign-in button is hidden, and on failure it is
                // shown; either step is skipped when the home fragment is not found.
                if (getHomeFragment() != null) {
                    getHomeFragment().setSignInVisibility(false);
                }
            } else {
                Timber.d(task.getException(), "signInSilently(): failure");
                handleDisconnect();

                if (getHomeFragment() != null) {
                    getHomeFragment().setSignInVisibility(true);
                }
            }
        });
    }

    /**
     * Start sign in activity.
     */
    public void signIn() {
        // Uses a fresh client with the same games options as googleSignInClient; request code 1000
        // routes the result to onActivityResult.
        Intent intent = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent();

        startActivityForResult(intent, 1000);
    }

}
