/*
 * Gives every screen shared helpers for showing fragments, toasts and snackbars, for debouncing
 * clicks and for checking connectivity, and it blocks use on rooted devices or devices without
 * Google Play services. The fields prefs, adManager and clickSound are filled when the object is
 * built. The fields eventBus, networkReceiver, inputMethodManager and handler are filled by the
 * injection in onCreate, and later callbacks depend on that having happened. onStart registers
 * with the event bus and the connectivity receiver, and onStop undoes both, so the two calls must
 * stay paired. onResume runs the rooted check and the Play services check each time the activity
 * comes back to the foreground.
 */
package com.midavio.flags.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;
import com.midavio.flags.di.ActivityModule;
import com.midavio.flags.di.DaggerActivityComponent;
import com.midavio.flags.di2.AdMobHelper;
import com.midavio.flags.di2.PlayServicesChecker;
import com.midavio.flags.di2.PrefsManager;
import com.midavio.flags.di2.RootChecker;
import com.midavio.flags.di2.SoundPlayer;
import com.midavio.flags.network.NetworkChangeReceiver;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;

public class BaseActivity extends AppCompatActivity {

    /**
     * These initializers run while the activity is being constructed, before onCreate, so
     * GuessTheImage.getInstance() must already return an instance with its app component set up.
     */
    protected final PrefsManager prefs = GuessTheImage.getInstance().getAppComponent().getPrefsManager();
    protected final AdMobHelper adManager = GuessTheImage.getInstance().getAppComponent().getAdMobHelper();
    protected final SoundPlayer clickSound = GuessTheImage.getInstance().getAppComponent().getSoundPlayer();
    protected NetworkChangeReceiver networkReceiver;
    protected InputMethodManager inputMethodManager; //get input method of keyboard from phone
    protected Handler handler;
    protected Bus eventBus;
    /**
     * elapsedRealtime of the last click that isRapidClick accepted; it starts at 0, so the first
     * click is accepted unless the device booted less than 300 ms ago.
     */
    private long lastClickTime;

    /**
     * The fragment's simple class name is used as both the tag and the back-stack entry name, so
     * two fragments of the same class share a tag; commit() schedules the transaction instead of
     * running it at once.
     */
    public void showFragment(final Fragment fragment, final int container, final boolean addToBackStack) {

        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        fragmentTransaction.commit();
    }

    public void showToast(final String message) {

        // A null message is ignored instead of being passed to Toast.
        if (message == null) return;

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(final String message) {
        if (message == null) return;
        // The snackbar is anchored to the activity's content root, so it needs a view hierarchy,
        // and setContentView must already have been called.
        Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Only accepted clicks move lastClickTime, so the window is measured from the last accepted
     * click. For example, a click at 1000 ms is accepted, one at 1200 ms is rejected and one at
     * 1350 ms is accepted (1350 - 1000 = 350, which is at least 300).
     */
    public boolean isRapidClick() {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 300) {
            return true;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new activity component is built for each onCreate on top of the shared app component,
        // and inject(this) sets the injected fields used by onStart, onStop and onDestroy.
        DaggerActivityComponent.builder().appComponent(GuessTheImage.getInstance().getAppComponent()).activityModule(new ActivityModule()).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        // This drops every pending Runnable and message on the injected handler so that none runs
        // against the destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RootChecker.isDeviceRooted()) {
            final AppCompatTextView textViewMessage;
            final AppCompatButton buttonPositive;
            final AppCompatButton buttonNegative;
            final View.OnClickListener onClickListener;
            // Because the dialog is not cancelable, Back and outside taps cannot dismiss it, and
            // the only way out is the OK button.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            // The content view is passed only so the inflated root gets layout params; false keeps
            // it from being attached there.
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, findViewById(android.R.id.content), false);
            textViewMessage = dialogView.findViewById(R.id.tv_message);
            buttonPositive = dialogView.findViewById(R.id.btn_positive);
            buttonNegative = dialogView.findViewById(R.id.btn_negative);
            buttonPositive.setSelected(true);
            buttonNegative.setSelected(true);
            textViewMessage.setText(this.getString(R.string.message_root_device_supported, this.getString(R.string.app_name)));
            // Only the negative button is kept visible, and it is relabeled OK, so the dialog has
            // a single action.
            buttonPositive.setVisibility(View.GONE);
            buttonNegative.setText(this.getString(R.string.action_ok));
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            // A transparent window background lets the custom layout's own background and shape
            // show without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            onClickListener = v -> {
                if (this.isRapidClick()) return;
                this.clickSound.playSound();
                dialog.dismiss();
                // On a rooted device, pressing OK closes this activity, so the screen cannot be
                // used.
                this.finish();
            };
            buttonNegative.setOnClickListener(onClickListener);
            dialog.show();
        } else {

            // This check runs only when the device is not rooted. When Play services are
            // available, onResume returns with no dialog.
            if (PlayServicesChecker.isAvailable(this)) return;
            final AppCompatTextView textViewMessage;
            final AppCompatButton buttonPositive;
            final AppCompatButton buttonNegative;
            final View.OnClickListener onClickListener;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, findViewById(android.R.id.content), false);
            textViewMessage = dialogView.findViewById(R.id.tv_message);
            buttonPositive = dialogView.findViewById(R.id.btn_positive);
            buttonNegative = dialogView.findViewById(R.id.btn_negative);
            buttonPositive.setSelected(true);
            buttonNegative.setSelected(true);
            textViewMessage.setText(this.getString(R.string.message_install_google_play_service));
            buttonPositive.setVisibility(View.GONE);
            buttonNegative.setText(this.getString(R.string.action_ok));
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            onClickListener = v -> {
                if (this.isRapidClick()) return;
                this.clickSound.playSound();
                dialog.dismiss();
                try {   //For google play
                    // This tries the Play Store app first and falls back to the web page when no
                    // app handles the market URI. The activity stays open, so the check runs again
                    // on the next onResume.
                    this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
                } catch (final ActivityNotFoundException anfe) {
                    //play through browser
                    this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                }
            };
            buttonNegative.setOnClickListener(onClickListener);
            dialog.show();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The matching unregister calls are in onStop; registering here without them would leak
        // the receiver and keep bus delivery going to a stopped activity.
        this.eventBus.register(this);
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(this.networkReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        // Each unregister here must follow a register in onStart; Otto throws if asked to
        // unregister an object it does not hold.
        this.eventBus.unregister(this);
        this.unregisterReceiver(this.networkReceiver);
        super.onStop();
    }

    public boolean isConnected() {
        final NetworkInfo activeNetwork = this.getActiveNetworkInfo();
        // This is true only when an active network exists and reports itself as both available and
        // connected; with no active network, getActiveNetworkInfo returns null and this gives
        // false.
        return activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();

    }

    private NetworkInfo getActiveNetworkInfo() {
        return ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
