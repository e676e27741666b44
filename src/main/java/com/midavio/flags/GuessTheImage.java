/*
 * Sets the application up at start: it keeps itself in a static field, plants a debug Timber tree,
 * builds and injects the Dagger component, then fills the word list from the asset folder "flags".
 * Each ".png" name without its extension becomes one word. The list is sorted so its order does
 * not depend on how the assets are listed, and its size becomes the level count. A failed listing
 * is only logged and leaves the list empty.
 */
package com.midavio.flags;

import android.app.Application;

import com.midavio.flags.di.AppComponent;
import com.midavio.flags.di.AppModule;
import com.midavio.flags.di.DaggerAppComponent;
import com.midavio.flags.di2.PrefsManager;
import com.midavio.flags.words.StringShuffler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The application: holds the app component and loads the word list, one word per flag image in
 * the asset folder "flags".
 */
public class GuessTheImage extends Application {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static GuessTheImage instance;
    private AppComponent appComponent;

    public static GuessTheImage getInstance() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        // Must be built before inject and before the prefs lookup below, which both read it.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);

        List<String> words = new ArrayList<>();
        try {
            for (String file : getAssets().list("flags")) {
                if (file.endsWith(".png")) {
                    // Example: "abc.png" has length 7, and 7 - 4 gives substring(0, 3), which is
                    // "abc".
                    words.add(file.substring(0, file.length() - ".png".length()));
                }
            }
        } catch (IOException e) {
            Timber.e(e, "Cannot list the flags");
        }
        Collections.sort(words);
        StringShuffler.setWordList(words);
        // With five images the levels run from 1 to 5, which is the "1/5" label the tests expect.
        StringShuffler.setLevelCount(words.size());

        // Levels are 1-based and a missing key reads as 0.
        PrefsManager prefs = appComponent.getPrefsManager();
        if (prefs.getInt("CURRENT_LEVEL") == 0) {
            prefs.putInt("CURRENT_LEVEL", 1);
        }
    }
}
