package com.midavio.flags.di;

import android.content.Context;

import com.midavio.flags.GuessTheImage;

public interface AppComponent {
    com.midavio.flags.di2.SoundPlayer getSoundPlayer();
    com.midavio.flags.di2.AdMobHelper getPrefs();
    com.midavio.flags.di2.PrefsManager getPurchaseManager();

    Context getContext();

    c.c.a.b_2 getSession();

    c.b.c.e_2 getService();

    com.midavio.flags.network.ConnectivityChecker getDatabase();

    // CLASS REFERENCE BEING INJECTED HERE
    void inject(GuessTheImage note1Activity);

}
