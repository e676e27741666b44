/*
 * Supplies the shared plumbing for the app's fragments: preference, ad and sound helpers come from
 * the application component, and an event bus and handler are injected each time the view is
 * created. Bus registration follows the started state: it is added in onStart and removed in
 * onStop, and any queued handler work is dropped in onDestroy. Screen-level actions are passed to
 * the hosting BaseActivity captured in onAttach, including showing another fragment, toasts,
 * snackbars, rapid-click checks and connectivity checks. showRewardedAdDialog ties these together
 * by offering a rewarded video behind a confirmation dialog.
 */
package com.midavio.flags.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;
import com.midavio.flags.activity.BaseActivity;
import com.midavio.flags.di.ActivityInjector;
import com.midavio.flags.di.ActivityModule;
import com.midavio.flags.di.DaggerActivityComponent;
import com.midavio.flags.di2.AdMobHelper;
import com.midavio.flags.di2.PrefsManager;
import com.midavio.flags.di2.SoundPlayer;

/**
 * prefs, adManager and clickSound are read from the application singleton when the fragment is
 * constructed, so GuessTheImage must already hold its component. eventBus and handler are only
 * set by injection in onViewCreated.
 */
public class BaseFragment extends Fragment {

    protected final PrefsManager prefs = GuessTheImage.getInstance().getAppComponent().getPrefsManager();
    protected final AdMobHelper adManager = GuessTheImage.getInstance().getAppComponent().getAdMobHelper();
    protected final SoundPlayer clickSound = GuessTheImage.getInstance().getAppComponent().getSoundPlayer();
    protected Bus eventBus;
    protected Handler handler;

    /**
     * Kept after injection and rebuilt on every onViewCreated.
     */
    private ActivityInjector fragmentComponent;
    /**
     * Set only when the attaching context is a BaseActivity; the delegating methods below all call
     * through it, so they need such a host.
     */
    private BaseActivity host;
    /**
     * Remembered so that a second request is ignored while this dialog is still showing.
     */
    private AlertDialog confirmDialog;

    /**
     * Builds a store URI from the caller's own package name and starts it with the caller's
     * context, so any context can use it without a fragment.
     */
    public static void openStore(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so nothing posted through this
        // handler runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated in the fragment lifecycle, so eventBus has been injected by
        // this point; subscriber methods receive events only while the fragment is started.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so events stop arriving as soon as the fragment leaves
        // the started state, matching the register call in onStart.
        eventBus.unregister(this);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) host = (BaseActivity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new component is built on each view creation, so eventBus and handler are replaced
        // every time the view is recreated.
        fragmentComponent = DaggerActivityComponent.builder()
                .appComponent(GuessTheImage.getInstance().getAppComponent())
                .activityModule(new ActivityModule())
                .build();
        fragmentComponent.inject(this);
    }


    public void showFragment(Fragment fragment, int containerId, boolean isAnimated) {
        host.showFragment(fragment, containerId, isAnimated);
    }

    public void showMessage(String message) {
        host.showToast(message);
    }

    public void showError(String message) {
        host.showSnackbar(message);
    }

    protected boolean isLocked() {
        return host.isRapidClick();
    }

    protected boolean isNetworkAvailable() {
        return host.isConnected();
    }

    protected void showRewardedAdDialog() {
        // Returns early while the previous dialog is still visible, so repeated taps do not stack
        // dialogs.
        if (confirmDialog != null && confirmDialog.isShowing()) return;
        // Checked before anything is inflated, so an offline tap only shows a snackbar.
        if (!isNetworkAvailable()) {
            showError(getString(R.string.error_no_internet_connection));
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        // Not cancelable, so back presses and outside touches leave the dialog open and only the
        // two buttons close it.
        builder.setCancelable(false);
        ViewGroup rootView = host.findViewById(android.R.id.content);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Passing the content view as parent with attachToRoot false lets the layout's parameters
        // resolve without adding the view to the screen.
        View dialogView = inflater.inflate(R.layout.dialog_confirmation, rootView, false);

        AppCompatTextView tvMessage = dialogView.findViewById(R.id.tv_message);
        AppCompatButton btnPositive = dialogView.findViewById(R.id.btn_positive);
        AppCompatButton btnNegative = dialogView.findViewById(R.id.btn_negative);

        btnPositive.setSelected(true);
        btnNegative.setSelected(true);
        // The reward amount is only formatted into the message here, so the text shows 100 in
        // place of its placeholder.
        int rewardCoins = 100;
        tvMessage.setText(getString(R.string.message_watch_video, rewardCoins));
        btnPositive.setText(getString(R.string.action_watch));
        btnNegative.setText(getString(R.string.action_cancel));

        builder.setView(dialogView);
        confirmDialog = builder.create();
        // Clears the window's own background so that only the inflated layout is drawn.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnPositive.setOnClickListener(view -> {
            // Clicks that the host flags as too rapid are ignored and leave the dialog open.
            if (isLocked()) return;
            clickSound.playSound();
            // The dialog is closed before the ad is shown or the error is reported.
            confirmDialog.dismiss();
            com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd = adManager.getRewardedVideoAd();
            // Shows the ad only when the helper has one and it has finished loading; otherwise a
            // snackbar says that no video is available.
            if (rewardedAd != null && rewardedAd.isLoaded()) {
                rewardedAd.show();
            } else {
                showError(getString(R.string.error_video_not_available));
            }
        });
        btnNegative.setOnClickListener(view -> {
            if (isLocked()) return;
            clickSound.playSound();
            confirmDialog.dismiss();
        });

        confirmDialog.show();
    }
}
