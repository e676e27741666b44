package com.midavio.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.words.StringShuffler;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Application builds the component and the word list; MainActivity opens on the home menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensTheHomeMenuWithTheBanner() {
        MainActivity activity = Device.launch().get();

        assertNotNull(GuessTheImage.getInstance().getAppComponent());
        assertEquals(Arrays.asList("איטליה", "גרמניה", "יפן", "ישראל", "צרפת"), StringShuffler.getWordList());
        assertEquals(5, StringShuffler.getLevelCount());
        assertEquals(1, GuessTheImage.getInstance().getAppComponent().getPrefsManager().getInt("CURRENT_LEVEL"));

        assertNotNull(activity.getHomeFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_play).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_banner).getVisibility());
        // No Google Play services on this host: the resume check shows its dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
