/*
 * Loads one raw sound into a MediaPlayer when constructed and plays it on playSound, but only
 * while the "IS_SOUND_ON" preference is true. An unset key reads as false, so the sound stays
 * silent until that key is saved as true.
 */
package com.midavio.flags.di2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.midavio.flags.GuessTheImage;
import com.midavio.flags.R;

public class SoundPlayer {

    private Context context;
    private PrefsManager prefs;
    private MediaPlayer mediaPlayer;

    public SoundPlayer(Context context) {
        this.context = context;
        prefs = GuessTheImage.getInstance().getAppComponent().getPrefsManager();
        prepareMediaPlayer();
    }

    private void prepareMediaPlayer() {
        // The null guard means a repeat call keeps the existing player instead of creating
        // another.
        if (null == mediaPlayer) {
            mediaPlayer = MediaPlayer.create(context, R.raw.sound);
            mediaPlayer.setVolume(100, 100);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    public void playSound() {
        // Both conditions are checked on every play, so turning the setting off takes effect at
        // once.
        if (null != mediaPlayer && prefs.getBoolean("IS_SOUND_ON")) {
            mediaPlayer.start();
        }
    }
}
