package com.midavio.flags.di;

import android.content.Context;

public final class DaggerAppComponent implements AppComponent {
    private f.a.a_2<Context> contextProvider;
    private f.a.a_2<com.midavio.flags.network.ConnectivityChecker> databaseProvider;
    private f.a.a_2<c.b.c.e_2> serviceProvider;
    private f.a.a_2<c.c.a.b_2> sessionProvider;
    private f.a.a_2<com.midavio.flags.di2.PrefsManager> purchaseManagerProvider;
    private f.a.a_2<com.midavio.flags.di2.SoundPlayer> soundPlayerProvider;
    private f.a.a_2<com.midavio.flags.di2.AdMobHelper> prefsProvider;


    private DaggerAppComponent(
            DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }


    private void initialize(final DaggerAppComponentBuilder builder) {
        this.contextProvider =
                d.c.a_2.a(ProvideContextFactory.create(builder.appModule));

        this.databaseProvider =
                d.c.a_2.a(com.midavio.flags.network.ConnectivityCheckerFactory.create(contextProvider));

        this.serviceProvider =
                d.c.a_2.a(ProvideServiceFactory.create(builder.appModule));

        d.c.a_2.a(com.midavio.flags.di2.DefaultHelper_Factory.create());

        this.sessionProvider =
                d.c.a_2.a(ProvideSessionFactory.create(builder.appModule));

        this.purchaseManagerProvider =
                d.c.a_2.a(
                com.midavio.flags.di2.PrefsManager_Factory.create(contextProvider, serviceProvider));

        d.c.a_2.a(com.midavio.flags.di2.GsonHelper_Factory.create(this.serviceProvider));

        this.soundPlayerProvider = d.c.a_2.a(com.midavio.flags.di2.SoundPlayer_Factory.create(contextProvider));
        this.prefsProvider = d.c.a_2.a(com.midavio.flags.di2.AdMobHelper_Factory.create(contextProvider));
    }


    @Override
    public com.midavio.flags.di2.AdMobHelper getPrefs() {
        return prefsProvider.get();
    }

    @Override
    public void inject(com.midavio.flags.GuessTheImage note1Activity) {
        d.c.c_2.a().a(note1Activity);
    }

    @Override
    public com.midavio.flags.di2.PrefsManager getPurchaseManager() {
        return purchaseManagerProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public com.midavio.flags.di2.SoundPlayer getSoundPlayer() {
        return soundPlayerProvider.get();
    }


        @Override
    public c.c.a.b_2 getSession() {
        return sessionProvider.get();
    }

    @Override
    public c.b.c.e_2 getService() {
        return serviceProvider.get();
    }

    @Override
    public com.midavio.flags.network.ConnectivityChecker getDatabase() {
        return databaseProvider.get();
    }


    public static final class DaggerAppComponentBuilder {

        private AppModule appModule;

        private DaggerAppComponentBuilder() {
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public DaggerAppComponentBuilder appModule(AppModule appModule) {
            this.appModule = d.c.d_2.a(appModule);
            return this;
        }
    }
}
