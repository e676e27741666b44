/*
 * Robolectric tests of the paid hints and the coin video. play stores a coin balance and opens
 * level 1 through GameTest.play. message reads the custom dialog's text, and snackbar reads the
 * bar's text after 100 ms. The tests check the cost of each hint (reveal 50, remove letters 75,
 * skip 200), that the label and CURRENT_COINS agree, and that on a two-word name reveal fills only
 * right letters in the right slots.
 */
package com.midavio.flags;

import static com.midavio.flags.GameTest.buttons;
import static com.midavio.flags.GameTest.coins;
import static com.midavio.flags.GameTest.dialog;
import static com.midavio.flags.GameTest.level;
import static com.midavio.flags.GameTest.prefs;
import static com.midavio.flags.GameTest.slots;
import static com.midavio.flags.GameTest.spell;
import static com.midavio.flags.GameTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.words.StringShuffler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hints and the rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {

    static MainActivity play(int coins) {
        // Stored before the launch inside GameTest.play, so the screens show this balance from the
        // start.
        prefs().putInt("CURRENT_COINS", coins);
        return GameTest.play(1);
    }

    static String message() {
        return ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString();
    }

    static String snackbar(MainActivity activity) {
        // Lets 100 ms pass so the snackbar is shown before its text view is looked up.
        Device.idle(100);
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void revealPlacesARightLetterForFiftyCoins() {
        MainActivity activity = play(100);
        Device.tap(activity.findViewById(R.id.ll_hint_reveal_character));
        assertEquals("50", coins(activity));
        assertEquals(50, prefs().getInt("CURRENT_COINS"));
        List<Button> slots = buttons(activity.findViewById(R.id.rl_answer_one));
        // The last non-empty slot is taken as the revealed one; if none were filled, -1 would make
        // substring throw.
        int revealed = -1;
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).getText().length() > 0) revealed = i;
        }
        assertEquals(word(activity).substring(revealed, revealed + 1), slots.get(revealed).getText().toString());
        // A revealed letter stays after its slot is tapped, unlike a spelled letter, which goes
        // back.
        Device.tap(slots.get(revealed));
        assertEquals(word(activity).substring(revealed, revealed + 1), slots.get(revealed).getText().toString());
    }

    @Test
    public void watchingTheVideoAddsAHundredCoins() {
        MainActivity activity = play(30);
        // Tapping the coin counter offers the video; 30 + 100 gives 130.
        Device.tap(activity.findViewById(R.id.ll_coins));
        assertEquals("Watch a video to get 100 coins?", message());
        Device.tap(dialog().findViewById(R.id.btn_positive));
        assertEquals(130, prefs().getInt("CURRENT_COINS"));
        assertEquals("130", coins(activity));
        assertEquals("100 coins added.", message());
    }

    @Test
    public void tooFewCoinsOpensTheVideoDialogAndChargesNothing() {
        MainActivity activity = play(40);
        // 40 coins is below the 50 a reveal costs, so the video dialog opens, the balance stays 40
        // and no slot is filled.
        Device.tap(activity.findViewById(R.id.ll_hint_reveal_character));
        assertEquals("Watch a video to get 100 coins?", message());
        assertEquals("40", coins(activity));
        for (Button slot : buttons(activity.findViewById(R.id.rl_answer_one))) assertEquals("", slot.getText().toString());
    }

    @Test
    public void removeLettersHidesOnlyUnneededLettersOncePerLevel() {
        MainActivity activity = play(200);
        // Removing letters costs 75: 200 - 75 = 125.
        Device.tap(activity.findViewById(R.id.ll_hint_delete_characters));
        assertEquals("125", coins(activity));
        List<String> shown = new ArrayList<>();
        for (Button b : buttons(activity.findViewById(R.id.rl_questions))) {
            if (b.getVisibility() == View.VISIBLE) shown.add(b.getText().toString());
        }
        // split("") breaks the word into single characters. After both sorts, the visible buttons
        // must hold exactly the name's letters, each as often as it occurs.
        List<String> needed = new ArrayList<>(List.of(word(activity).split("")));
        Collections.sort(shown);
        Collections.sort(needed);
        assertEquals(needed, shown);

        // A second tap in the same level charges nothing.
        Device.tap(activity.findViewById(R.id.ll_hint_delete_characters));
        assertEquals("125", coins(activity));
    }

    @Test
    public void skipChargesTwoHundredAndMovesOn() {
        MainActivity activity = play(300);
        // Skip costs 200, so 300 - 200 = 100. The dialog then names the skipped word, and Continue
        // adds 25, which gives 125.
        Device.tap(activity.findViewById(R.id.ll_hint_next_level));
        assertEquals("100", coins(activity));
        assertEquals("איטליה", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        Device.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2/5", level(activity));
        assertEquals("125", coins(activity));
    }

    @Test
    public void getCoinsNeedsTheNetworkAndALoadedVideo() {
        Device.online(false);
        MainActivity activity = Device.launch().get();
        Device.tap(activity.findViewById(R.id.tv_get_coins));
        assertEquals("No internet connection.", snackbar(activity));

        Device.online(true); // the video was not loaded while offline
        Device.tap(activity.findViewById(R.id.tv_get_coins));
        Device.tap(dialog().findViewById(R.id.btn_positive));
        assertEquals("Video not available.", snackbar(activity));
        // With no video, the balance stays 0 and the home screen is still shown.
        assertEquals(0, prefs().getInt("CURRENT_COINS"));
        assertTrue(activity.getHomeFragment().isVisible());
    }

    /** The letters in the slots, "_" for an empty one. */
    static String filled(MainActivity activity) {
        StringBuilder letters = new StringBuilder();
        // Slots are read across all rows, so a two-word name gives one string of its letters with
        // no space.
        for (Button slot : slots(activity)) letters.append(slot.getText().length() > 0 ? slot.getText() : "_");
        return letters.toString();
    }

    @Test
    public void revealOnATwoWordNameKeepsTheRightLettersAfterTheSpace() {
        // A single name with a space: it has ten letters and ten slots, and the space gets none.
        StringShuffler.setWordList(List.of("ארצות הברית"));
        MainActivity activity = play(100);
        // These six taps are all right, running one letter past the space; the reveal then fills a
        // seventh slot, and the first six letters stay in place.
        spell(activity, "ארצותה");
        Device.tap(activity.findViewById(R.id.ll_hint_reveal_character));
        String letters = filled(activity);
        assertEquals("ארצותה", letters.substring(0, 6));
        assertEquals(7, letters.replace("_", "").length());
        assertEquals("50", coins(activity));
    }

    @Test
    public void revealOnATwoWordNameNeverLocksAWrongLetter() {
        StringShuffler.setWordList(List.of("ארצות הברית"));
        MainActivity activity = play(200);
        // Removing letters first leaves only the name's letters, so the misspelling below is
        // spelled from what the pad still shows.
        Device.tap(activity.findViewById(R.id.ll_hint_delete_characters));
        spell(activity, "ארצותבהתרי"); // wrong from the sixth letter; reveal before the last one goes back
        Device.tap(activity.findViewById(R.id.ll_hint_reveal_character));
        // A second of clock lets any wrong letter go back. Afterwards exactly six slots must be
        // filled, each matching the name at its index.
        Device.idle(1000);
        String letters = filled(activity);
        assertEquals(letters, 6, letters.replace("_", "").length());
        for (int i = 0; i < letters.length(); i++) {
            // Checked position by position against the name without its space, with the whole slot
            // string as the message.
            if (letters.charAt(i) != '_') assertEquals(letters, "ארצותהברית".charAt(i), letters.charAt(i));
        }
    }
}
