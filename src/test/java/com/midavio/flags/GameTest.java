/*
 * Robolectric tests of the guessing screen, driven through Device taps. Each test launches
 * MainActivity, sets CURRENT_LEVEL or the word list, taps Play, and then reads the level label,
 * the coin label, the flag image, the letter buttons and the answer slots. GamesTest and HintsTest
 * reuse the static helpers: word maps the label back to the word list, spell taps matching letter
 * buttons, and solve spells the name and confirms the dialog. The asserted values rest on the five
 * flag assets loaded at start, in sorted order.
 */
package com.midavio.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.di2.PrefsManager;
import com.midavio.flags.words.StringShuffler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Play opens the stored level; spelling the name moves on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Launches first, so onCreate has already stored level 1. It then overwrites CURRENT_LEVEL
     * before Play is tapped, so the game opens the given level.
     */
    static MainActivity play(int level) {
        MainActivity activity = Device.launch().get();
        prefs().putInt("CURRENT_LEVEL", level);
        Device.tap(activity.findViewById(R.id.tv_play));
        // Passing 0 waits until the centre pixel is non-zero, so callers start with the flag
        // already decoded.
        flag(activity, 0);
        return activity;
    }

    /** The centre colour of the flag shown, once it differs from the given one (it decodes off the main thread). */
    static int flag(MainActivity activity, int previous) {
        ImageView image = activity.findViewById(R.id.iv_image);
        int colour = previous;
        // Polls at most 200 times with 10 ms of clock each, about 2 s in all, and stops once the
        // centre pixel differs from previous. If it never differs, previous is returned unchanged.
        for (int i = 0; i < 200 && colour == previous; i++) {
            Device.idle(10);
            Bitmap bitmap = image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
            if (bitmap != null) { // null: the test's own name has no image
                // Example: a 300x200 bitmap is read at getPixel(150, 100).
                colour = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
        }
        return colour;
    }

    static PrefsManager prefs() {
        return GuessTheImage.getInstance().getAppComponent().getPrefsManager();
    }

    static String word(MainActivity activity) {
        String label = ((TextView) activity.findViewById(R.id.tv_level)).getText().toString();
        // The label reads "current/total", so "2/5" splits to "2", and index 2 - 1 = 1 picks the
        // second word of the sorted list.
        return StringShuffler.getWordList().get(Integer.parseInt(label.split("/")[0]) - 1);
    }

    /**
     * Only direct Button children are counted; any other view in the group, such as the overlay
     * looked for in filledSlotsGiveTheirLetterBack, is skipped.
     */
    static List<Button> buttons(View group) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            View child = ((ViewGroup) group).getChildAt(i);
            if (child instanceof Button) buttons.add((Button) child);
        }
        return buttons;
    }

    /** The answer slots of every row, in letter order. */
    static List<Button> slots(MainActivity activity) {
        List<Button> slots = new ArrayList<>();
        // Joining the five rows in this order gives one list whose index is the letter's position
        // in the name, even when the name runs onto later rows.
        for (int row : new int[] {R.id.rl_answer_one, R.id.rl_answer_two, R.id.rl_answer_three, R.id.rl_answer_four, R.id.rl_answer_five}) {
            slots.addAll(buttons(activity.findViewById(row)));
        }
        return slots;
    }

    /** Taps, for each letter, a shown letter button holding it. */
    static void spell(MainActivity activity, String letters) {
        // For each entry of splitChars, the first visible button with that text is tapped, and
        // break keeps one entry from tapping two buttons. An entry with no matching visible button
        // is skipped without failing.
        for (String letter : StringShuffler.splitChars(letters)) {
            for (Button button : buttons(activity.findViewById(R.id.rl_questions))) {
                if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) {
                    Device.tap(button);
                    break;
                }
            }
        }
    }

    /** Spells the level's name, then taps Continue on the success dialog. */
    static void solve(MainActivity activity) {
        spell(activity, word(activity));
        Device.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static AlertDialog dialog() {
        // This is the most recently created dialog; the assertion fails the test if it is no
        // longer showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    static String coins(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString();
    }

    static String level(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_level)).getText().toString();
    }

    @Test
    public void playShowsTheStoredLevel() {
        MainActivity activity = Device.launch().get();
        Device.tap(activity.findViewById(R.id.tv_play));

        // Five flag images make the total 5, and a new install starts with 0 coins.
        assertEquals("1/5", level(activity));
        assertEquals("0", coins(activity));
        assertEquals(0xFF009246, flag(activity, 0)); // Italy's green, from flags/איטליה.png
        List<Button> letters = buttons(activity.findViewById(R.id.rl_questions));
        // The pad holds 20 buttons here. The loop below deletes each letter of the name once from
        // the joined text, so a letter that occurs twice needs two buttons.
        assertEquals(20, letters.size());
        StringBuilder all = new StringBuilder();
        for (Button b : letters) all.append(b.getText());
        for (String letter : StringShuffler.splitChars("איטליה")) {
            assertTrue(all.indexOf(letter) >= 0);
            all.deleteCharAt(all.indexOf(letter));
        }
        List<Button> slots = buttons(activity.findViewById(R.id.rl_answer_one));
        // Six slots for a six-letter name, all empty before any tap.
        assertEquals(6, slots.size());
        for (Button slot : slots) assertEquals("", slot.getText().toString());
    }

    @Test
    public void rightAnswerMovesToTheNextLevel() {
        MainActivity activity = play(1);
        spell(activity, word(activity));
        // Lets 20 ms of clock pass so the win is handled before the coins and the dialog are read.
        Device.idle(20);
        // Coins go from 0 to 25 when the level is solved and to 50 after Continue, and the 50 is
        // also stored under CURRENT_COINS.
        assertEquals("25", coins(activity));
        assertEquals("איטליה", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        Device.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2/5", level(activity));
        // Passing the previous level's colour makes flag wait for the new image rather than read
        // the old bitmap.
        assertEquals(0xFFFFCE00, flag(activity, 0xFF009246)); // Germany's yellow
        assertEquals("50", coins(activity));
        assertEquals(50, prefs().getInt("CURRENT_COINS"));
    }

    @Test
    public void filledSlotsGiveTheirLetterBack() {
        MainActivity activity = play(1);
        List<Button> slots = buttons(activity.findViewById(R.id.rl_answer_one));
        spell(activity, "א");
        assertEquals("א", slots.get(0).getText().toString());
        // Tapping a filled slot empties it again.
        Device.tap(slots.get(0));
        assertEquals("", slots.get(0).getText().toString());

        // A full wrong answer shows the overlay, and half a second later the last letter goes back.
        spell(activity, new StringBuilder(word(activity)).reverse().toString());
        View overlay = null;
        // The overlay is taken as the non-Button child of the letter pad; if there are several,
        // the last one wins.
        for (int i = 0; i < ((ViewGroup) activity.findViewById(R.id.rl_questions)).getChildCount(); i++) {
            View child = ((ViewGroup) activity.findViewById(R.id.rl_questions)).getChildAt(i);
            if (!(child instanceof Button)) overlay = child;
        }
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("א", slots.get(5).getText().toString());
        // The last tap already moved the clock 400 ms, so idle(200) brings it to 600 ms, past the
        // half second after which the last letter is returned.
        Device.idle(200);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals("", slots.get(5).getText().toString());
        assertNotEquals("", slots.get(4).getText().toString());
        // A wrong answer leaves the level unchanged.
        assertEquals("1/5", level(activity));
    }

    @Test
    public void everyThirdLevelShowsTheInterstitialThenMovesOn() {
        // Level 3 is solved here, so the InterstitialAd log must start with "shown" before level 4
        // opens.
        MainActivity activity = play(3);
        solve(activity);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("shown"));
        assertEquals("4/5", level(activity));
    }

    @Test
    public void afterTheLastFlagResetStartsAgainAtLevelOne() {
        // Starting at 4, one solve reaches level 5, the last. Solving that opens the all-levels
        // dialog instead of a next level, and its button stores CURRENT_LEVEL 1.
        MainActivity activity = play(4);
        solve(activity);
        assertEquals("5/5", level(activity));
        spell(activity, word(activity));
        assertEquals("All levels completed", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Device.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1/5", level(activity));
        assertEquals(1, prefs().getInt("CURRENT_LEVEL"));
    }

    @Test
    public void longNamesGiveEverySlotAndLetterItsOwnPlace() {
        // One word of 13 letters on two rows, then six words of 33 letters (40 letter buttons) on
        // all five rows, the sixth word going on along the fifth.
        String[] names = {"טרינידדוטובגו", "הממלכה המאוחדת של בריטניה וצפון אירלנד"};
        // Expected count of distinct slot rows: 13 letters fill two rows, and the 33-letter name
        // fills all five.
        int[] rows = {2, 5};
        for (int n = 0; n < names.length; n++) {
            // Replaces the loaded list with a single name, so level 1 is that name and word
            // resolves to it.
            StringShuffler.setWordList(List.of(names[n]));
            MainActivity activity = play(1);
            List<Button> all = slots(activity);
            // Spaces get no slot; the long name is counted without its spaces, so each letter must
            // have exactly one slot.
            assertEquals(names[n].replace(" ", "").length(), all.size());
            Set<Integer> slotRows = new HashSet<>();
            // A slot's row is its own top plus its row container's top, so slots in different rows
            // differ even if every row lays its slots out at top 0.
            for (Button slot : all) slotRows.add(slot.getTop() + ((View) slot.getParent()).getTop());
            assertEquals(rows[n], slotRows.size());
            all.addAll(buttons(activity.findViewById(R.id.rl_questions)));
            Set<String> places = new HashSet<>();
            for (Button button : all) {
                int[] at = new int[2];
                // Window coordinates put slots and letter buttons in one frame. Two buttons at the
                // same x,y collapse into one set entry and make the count below fail.
                button.getLocationInWindow(at);
                places.add(at[0] + "," + at[1]);
            }
            // The name is the assertion message, so a failure shows which name overlapped.
            assertEquals(names[n], all.size(), places.size());
        }
    }
}
