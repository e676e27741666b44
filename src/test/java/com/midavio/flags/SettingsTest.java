/*
 * Each test opens the settings screen by launching MainActivity and tapping tv_settings. Results
 * are then read from stored prefs, view texts, the state of a ShadowMediaPlayer, the quit dialog,
 * and the intents Robolectric records. getNextStartedActivity takes recorded intents off in the
 * order they were started, so each tap's intent must be read before the next tap.
 */
package com.midavio.flags;

import static com.midavio.flags.GameTest.dialog;
import static com.midavio.flags.GameTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.midavio.flags.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings screen and back navigation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static MainActivity settings() {
        MainActivity activity = Device.launch().get();
        Device.tap(activity.findViewById(R.id.tv_settings));
        return activity;
    }

    @Test
    public void soundTogglesTheStoredFlagAndTheLabel() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is registered before settings() launches the activity, so players created
        // at start-up are captured too; get(0) is the first one created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = settings();
        TextView status = activity.findViewById(R.id.tv_sound_status);
        // Fresh prefs start with sound off.
        assertEquals("Off", status.getText().toString());

        Device.tap(activity.findViewById(R.id.ll_sound)); // played nothing: sound was off
        // The player is still PREPARED and was never started, so the sound state is checked before
        // it is toggled.
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
        assertTrue(prefs().getBoolean("IS_SOUND_ON"));
        assertEquals("On", status.getText().toString());

        Device.tap(activity.findViewById(R.id.ll_sound)); // plays, then turns sound off
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        assertFalse(prefs().getBoolean("IS_SOUND_ON"));
        assertEquals("Off", status.getText().toString());
    }

    @Test
    public void backReturnsHomeAndOnHomeAsksToQuit() {
        MainActivity activity = settings();
        Device.tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.getHomeFragment().isVisible());
        Device.tap(activity.findViewById(R.id.tv_play));
        // This second back press leaves the screen opened by tv_play. Device.idle(400) lets the
        // queued work run before the home fragment is checked again.
        activity.onBackPressed();
        Device.idle(400);
        assertTrue(activity.getHomeFragment().isVisible());

        // A back press on home shows the quit dialog instead of finishing. Once "no" has answered
        // it, another back press is needed to show the dialog again.
        activity.onBackPressed();
        assertEquals("Do you want to quit the game?", HintsTest.message());
        Device.tap(dialog().findViewById(R.id.btn_negative));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Device.tap(dialog().findViewById(R.id.btn_positive));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheShortLink() {
        MainActivity activity = settings();
        Device.tap(activity.findViewById(R.id.tv_share_app));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // matches() must cover the whole text, so the link has to end in exactly 8 word characters
        // (letters, digits or underscore).
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Guess the flags with me: https://share\\.example/\\w{8}"));
    }

    @Test
    public void rateFeedbackAndPrivacyOpenTheirPages() {
        MainActivity activity = settings();
        Device.tap(activity.findViewById(R.id.tv_rate_app));
        assertEquals("market://details?id=com.midavio.flags", shadowOf(activity).getNextStartedActivity().getDataString());

        Device.tap(activity.findViewById(R.id.tv_feedback));
        // The feedback tap starts a chooser, and the mail intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Guess the Flag feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Device.tap(activity.findViewById(R.id.tv_privacy_policy));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://privacy.example/privacy_policy_flags.html", view.getDataString());
    }
}
