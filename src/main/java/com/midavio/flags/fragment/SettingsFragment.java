/*
 * Shows the settings screen: a sound toggle stored in preferences, sharing the app through a
 * generated short link, rating it in the store, emailing feedback and opening the policy page.
 * ButterKnife binds the views in onCreateView and wires every clickable row to onViewClicked. That
 * method drops rapid clicks, plays the click sound and dispatches on the view id. The sound label
 * is read from the IS_SOUND_ON preference on creation and rewritten after each toggle. Actions
 * that need an activity use the MainActivity captured in onAttach.
 */
package com.midavio.flags.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.midavio.flags.R;
import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.helper.UrlHelper;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import timber.log.Timber;

public class SettingsFragment extends BaseFragment {

    /**
     * These fields are filled by the generated binding, so they are null until onCreateView has
     * bound the layout.
     */
    AppCompatTextView tvSettingsTitle;
    AppCompatTextView tvSound;
    AppCompatTextView tvSoundStatus;
    LinearLayout llSound;
    AppCompatTextView tvShareApp;
    AppCompatTextView tvRateApp;
    AppCompatTextView tvFeedback;
    AppCompatTextView tvTermsCondition;
    AppCompatTextView tvPrivacyPolicy;
    AppCompatImageView ivBack;

    /**
     * Set only when attached to a MainActivity; the back, share, rate and policy actions go
     * through it.
     */
    private MainActivity mainActivity;

    private void setupViews() {
        updateSoundStatus();

        applySelectedState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before setupViews, because setupViews reads the bound text views.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super still sets the base class host, so when the context is a MainActivity both
        // references point to the same activity.
        if (context instanceof MainActivity) mainActivity = (MainActivity) context;
    }

    public void onViewClicked(View view) {
        // A locked click returns before any sound is played or action taken.
        if (isLocked()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow plays no click sound, unlike the other rows.
                mainActivity.onBackPressed();
                break;
            case R.id.ll_sound:
                clickSound.playSound();
                // Flips the stored flag and refreshes the label; for example, false is written
                // back as true and the label then shows the on string.
                boolean isSoundOn = prefs.getBoolean("IS_SOUND_ON");
                prefs.putBoolean("IS_SOUND_ON", !isSoundOn);
                updateSoundStatus();
                break;
            case R.id.tv_share_app:
                clickSound.playSound();
                shareApp();
                break;
            case R.id.tv_rate_app:
                clickSound.playSound();
                openRateApp();
                break;
            case R.id.tv_feedback:
                clickSound.playSound();
                sendFeedback();
                break;
            case R.id.tv_terms_condition:
            // Both rows fall through to the same page.
            case R.id.tv_privacy_policy:
                clickSound.playSound();
                UrlHelper.openUrl(mainActivity, "http://privacy.example/privacy_policy_flags.html");
                break;
            default:
                // Reached only for ids not listed above; the binding attaches this handler to no
                // other views.
                showMessage("Setting Fragment default called.");
        }
    }

    private void shareApp() {
        // Build a short dynamic link and share it once it has been created.
        DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        linkBuilder.setLink(Uri.parse("https://share.example/app"));
        linkBuilder.setDomainUriPrefix("https://share.example");
        linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build());
        // The listener is tied to mainActivity, so the Tasks API drops it if that activity stops
        // before the link is ready.
        linkBuilder.buildShortDynamicLink().addOnCompleteListener(mainActivity, task -> {
            if (task.isSuccessful()) {
                // Short link created
                Uri shortLink = task.getResult().getShortLink();
                Uri previewLink = task.getResult().getPreviewLink();
                Timber.i("Short Link: %s", shortLink);
                Timber.i("FlowChart Link: %s", previewLink);
                // Any failure while building or starting the share intent is only logged, and the
                // screen stays unchanged.
                try {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.setType("text/html");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
                    // The short link fills the placeholder in the share message.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.message_share_app, shortLink.toString()));
                    mainActivity.startActivity(sharingIntent);
                } catch (Exception e) {
                    Timber.i("Link Not Send: %s", e.getMessage());
                    e.printStackTrace();
                }
            } else {
                // A failed link request is reported with a snackbar as well as a log line.
                showError("Error creating short link.");
                Timber.i("Error creating short link.");
            }
        });
    }

    private void openRateApp() {
        openStore(mainActivity);
    }

    private void sendFeedback() {
        String mailto = "feedback@mail.example";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailto});
        // The subject is the app name and the feedback label joined by a space, and the body is
        // empty.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + getString(R.string.app_feedback));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        // The chooser lets the user pick which app sends the mail, and the fragment's own
        // startActivity launches it.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.feedback)));
    }

    private void updateSoundStatus() {
        // Does nothing when clickSound is null; otherwise the label shows the on or off string for
        // the stored flag.
        if (clickSound == null) return;
        boolean isSoundOn = prefs.getBoolean("IS_SOUND_ON");
        tvSoundStatus.setText(isSoundOn ? getString(R.string.on) : getString(R.string.off));
    }

    private void applySelectedState() {
        // Every text view on the screen is marked selected; the sound row and the back icon are
        // not.
        tvSettingsTitle.setSelected(true);
        tvSound.setSelected(true);
        tvSoundStatus.setSelected(true);
        tvShareApp.setSelected(true);
        tvRateApp.setSelected(true);
        tvFeedback.setSelected(true);
        tvTermsCondition.setSelected(true);
        tvPrivacyPolicy.setSelected(true);
    }
}
