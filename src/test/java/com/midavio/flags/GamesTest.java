/*
 * Robolectric tests of Google Play Games from the home screen. signIn taps the sign-in label and
 * answers the account chooser with an account or a cancel while the activity is paused. screen
 * taps a games label and returns the intent started for a result. The tests check the label's
 * visibility, the log and dialog texts, the offline snackbar, and the leaderboard score and
 * achievements sent after the last level. They reuse GameTest's helpers and Device's launch, taps
 * and network switch.
 */
package com.midavio.flags;

import static com.midavio.flags.GameTest.dialog;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.midavio.flags.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Google Play Games, through the sign-in and games stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** Taps "sign in"; the chooser answers with the account, or with nothing. */
    static void signIn(ActivityController<MainActivity> controller, String account) {
        MainActivity activity = controller.get();
        Device.tap(activity.findViewById(R.id.tv_sign_in_google_play));
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1000 marks the account chooser started for sign-in.
        assertEquals(1000, chooser.requestCode);
        // The result is delivered between pause and resume, as it would be when returning from
        // another activity, so the result is handled before onResume runs.
        controller.pause();
        Intent answer = account == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account);
        // A null account maps to RESULT_CANCELED with no data; any other account maps to RESULT_OK
        // with KEY_ACCOUNT_NAME set.
        shadowOf(activity).receiveResult(chooser.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
        controller.resume();
        Device.idle(0);
    }

    static Intent screen(MainActivity activity, int label, int requestCode) {
        Device.tap(activity.findViewById(label));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The mask keeps the low 16 bits, where a request started from a fragment keeps its own
        // code; for example 0x10000 | 9004 masks back to 9004.
        assertEquals(requestCode, started.requestCode & 0xffff); // started from HomeFragment
        return started.intent;
    }

    @Test
    public void signInHidesTheLabelAndOpensTheLeaderboard() {
        ActivityController<MainActivity> controller = Device.launch();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sign_in_google_play).getVisibility());
        signIn(controller, "player@example.com");
        assertEquals(View.GONE, activity.findViewById(R.id.tv_sign_in_google_play).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.equals("Hello, player@example.com")));
        // The leaderboard screen is started with request code 9004 and carries the leaderboard id
        // as an extra.
        assertEquals("leaderboard_flags", screen(activity, R.id.tv_leader_board, 9004).getStringExtra("leaderboard"));
    }

    @Test
    public void aFailedSignInShowsTheErrorDialog() {
        ActivityController<MainActivity> controller = Device.launch();
        signIn(controller, null);
        List<String> texts = new ArrayList<>(); // the Play-services dialog shows again on resume
        // Texts are gathered from every dialog still showing, since the latest dialog may not be
        // the error one.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing()) Device.texts(shown.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.contains("Sign-in cancelled"));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tv_sign_in_google_play).getVisibility());
    }

    @Test
    public void signedOutAchievementsTriesASilentSignIn() {
        MainActivity activity = Device.launch().get();
        // Clearing the log first makes the first MainActivity entry the one the tap causes.
        ShadowLog.clear();
        Device.tap(activity.findViewById(R.id.tv_achievement));
        // With no player signed in, the tap starts no activity; only the silent sign-in attempt is
        // logged.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.startsWith("signInSilently(): failure"));
    }

    @Test
    public void offlineTheGamesScreensSayNoInternet() {
        MainActivity activity = Device.launch().get();
        // The network is dropped after launch, so only the tap runs without it.
        Device.online(false);
        Device.tap(activity.findViewById(R.id.tv_leader_board));
        assertEquals("No internet connection.", HintsTest.snackbar(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void finishingTheLastLevelSubmitsTheScoreAndUnlocksAllFlags() {
        ActivityController<MainActivity> controller = Device.launch();
        signIn(controller, "player@example.com");
        MainActivity activity = controller.get();
        // Opens level 4; the solve below reaches level 5, the last one.
        GameTest.prefs().putInt("CURRENT_LEVEL", 4);
        Device.tap(activity.findViewById(R.id.tv_play));
        GameTest.solve(activity);
        GameTest.spell(activity, GameTest.word(activity));
        Device.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE)); // the reset dialog
        activity.onBackPressed();
        // Back returns from the game, and the 400 ms lets that settle before the home labels are
        // tapped.
        Device.idle(400);

        // The score is read as a long with 0 as its default, so a missing extra shows up as 0
        // instead of throwing.
        assertEquals(5, screen(activity, R.id.tv_leader_board, 9004).getLongExtra("score", 0));
        assertArrayEquals(new String[] {"achievement_all_flags"},
                screen(activity, R.id.tv_achievement, 9003).getStringArrayExtra("achievements"));
    }
}
