/*
 * Home menu screen. onCreateView inflates the layout, binds seven labels through ButterKnife and
 * marks them all selected. onAttach and onResume keep a reference to a MainActivity host. onResume
 * also hides the remove-ads label when ads are off and shows the sign-in label only while signed
 * out. onViewClicked does nothing while the inherited lock is on; otherwise it sends each label id
 * to an action: Play Games screens (network and sign-in needed), removing ads (network needed),
 * rewarded coins, or opening the game or settings fragment in fl_main_container.
 */
package com.midavio.flags.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.midavio.flags.R;
import com.midavio.flags.activity.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

public class HomeFragment extends BaseFragment {

    /**
     * Package-visible so the binding class in this package can assign them.
     */
    AppCompatTextView tvPlay;
    AppCompatTextView tvSettings;
    AppCompatTextView tvGetCoins;
    AppCompatTextView tvSignInToGooglePlay;
    AppCompatTextView tvLeaderBoard;
    AppCompatTextView tvAchievement;
    AppCompatTextView tvRemoveAds;

    /**
     * Set when attached to a MainActivity and refreshed each time onResume runs; click handlers
     * assume it is set.
     */
    private MainActivity mainActivity;

    /**
     * Method used to set up all views.
     */
    private void setupViews() {
        // Get coins is made visible here regardless of the layout's initial visibility.
        tvGetCoins.setVisibility(View.VISIBLE);
        selectAllLabels();
    }

    private void selectAllLabels() {
        // Each label's selected state is set so the layout's selected-state behaviour applies from
        // the start.
        tvPlay.setSelected(true);
        tvSettings.setSelected(true);
        tvGetCoins.setSelected(true);
        tvSignInToGooglePlay.setSelected(true);
        tvLeaderBoard.setSelected(true);
        tvAchievement.setSelected(true);
        tvRemoveAds.setSelected(true);
    }

    /**
     * Called only after isSignedIn returns true, since it uses the last signed-in account. On
     * success the achievements screen is started with request code 9003.
     */
    private void showAchievements() {
        Games.getAchievementsClient(mainActivity, GoogleSignIn.getLastSignedInAccount(mainActivity))
                .getAchievementsIntent()
                .addOnSuccessListener(intent -> startActivityForResult(intent, 9003));
    }

    /**
     * Same flow as showAchievements, with the leaderboard id from resources and request code 9004.
     */
    private void showLeaderboard() {
        Games.getLeaderboardsClient(mainActivity, GoogleSignIn.getLastSignedInAccount(mainActivity))
                .getLeaderboardIntent(getString(R.string.leaderboard_guess_the_image_flags))
                .addOnSuccessListener(intent -> startActivityForResult(intent, 9004));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning after ads are removed hides the option.
        if (prefs.getBoolean("IS_AD_REMOVED")) {
            hideRemoveAds();
        }
        // When the host is not a MainActivity, the value from onAttach is kept.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
            setSignInVisibility(!mainActivity.isSignedIn());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come first, because setupViews uses the bound labels.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // Storing the host here lets clicks before the first onResume reach mainActivity.
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    public void setSignInVisibility(boolean visibility) {
        tvSignInToGooglePlay.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void hideRemoveAds() {
        tvRemoveAds.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        // While locked, every click is ignored, including the sign-in label.
        if (isLocked()) return;
        switch (view.getId()) {
            // With a network but no sign-in, only a silent sign-in starts, so the user has to tap
            // again to see achievements.
            case R.id.tv_achievement:
                clickSound.playSound();
                if (isNetworkAvailable()) {
                    if (mainActivity.isSignedIn()) {
                        showAchievements();
                    } else {
                        mainActivity.signInSilently();
                    }
                } else {
                    showError(getString(R.string.error_no_internet_connection));
                }
                break;
            // This branch does no network check before showing the rewarded ad dialog.
            case R.id.tv_get_coins:
                clickSound.playSound();
                showRewardedAdDialog();
                break;
            case R.id.tv_leader_board:
                clickSound.playSound();
                if (isNetworkAvailable()) {
                    if (mainActivity.isSignedIn()) {
                        showLeaderboard();
                    } else {
                        mainActivity.signInSilently();
                    }
                } else {
                    showError(getString(R.string.error_no_internet_connection));
                }
                break;
            case R.id.tv_play:
                clickSound.playSound();
                // Each tap creates a new fragment instance.
                BaseFragment gameFragment = new GameFragment();
                showFragment(gameFragment, R.id.fl_main_container, true);
                break;
            case R.id.tv_remove_ads:
                clickSound.playSound();
                if (isNetworkAvailable()) {
                    mainActivity.removeAds();
                } else {
                    showError(getString(R.string.error_no_internet_connection));
                }
                break;
            case R.id.tv_settings:
                clickSound.playSound();
                BaseFragment settingsFragment = new SettingsFragment();
                showFragment(settingsFragment, R.id.fl_main_container, true);
                break;
            // Unlike the other labels, sign-in plays no click sound and skips the network check.
            case R.id.tv_sign_in_google_play:
                mainActivity.signIn();
                break;
            // Reached only for a clicked id with no case above.
            default:
                showMessage("HomeFragment click default called.");
        }
    }
}
