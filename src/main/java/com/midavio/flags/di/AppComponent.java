/*
 * App-wide lookup surface whose getters expose shared preferences, sound, ads, event bus, Gson and
 * connectivity objects; DaggerAppComponent implements it.
 */
package com.midavio.flags.di;

import android.content.Context;

import com.midavio.flags.GuessTheImage;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

public interface AppComponent {
    com.midavio.flags.di2.SoundPlayer getSoundPlayer();
    com.midavio.flags.di2.AdMobHelper getAdMobHelper();
    com.midavio.flags.di2.PrefsManager getPrefsManager();

    Context getContext();

    Bus getBus();

    Gson getGson();

    com.midavio.flags.network.ConnectivityChecker getConnectivityChecker();

    void inject(GuessTheImage guessTheImage);

}
