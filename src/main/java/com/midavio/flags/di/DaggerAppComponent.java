package com.midavio.flags.di;

import android.content.Context;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> contextProvider;
    private Provider<com.midavio.flags.network.ConnectivityChecker> databaseProvider;
    private Provider<Gson> serviceProvider;
    private Provider<Bus> sessionProvider;
    private Provider<com.midavio.flags.di2.PrefsManager> purchaseManagerProvider;
    private Provider<com.midavio.flags.di2.SoundPlayer> soundPlayerProvider;
    private Provider<com.midavio.flags.di2.AdMobHelper> prefsProvider;


    private DaggerAppComponent(
            DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }


    private void initialize(final DaggerAppComponentBuilder builder) {
        this.contextProvider =
                DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));

        this.databaseProvider =
                DoubleCheck.provider(com.midavio.flags.network.ConnectivityCheckerFactory.create(contextProvider));

        this.serviceProvider =
                DoubleCheck.provider(ProvideServiceFactory.create(builder.appModule));

        DoubleCheck.provider(com.midavio.flags.di2.DefaultHelper_Factory.create());

        this.sessionProvider =
                DoubleCheck.provider(ProvideSessionFactory.create(builder.appModule));

        this.purchaseManagerProvider =
                DoubleCheck.provider(
                com.midavio.flags.di2.PrefsManager_Factory.create(contextProvider, serviceProvider));

        DoubleCheck.provider(com.midavio.flags.di2.GsonHelper_Factory.create(this.serviceProvider));

        this.soundPlayerProvider = DoubleCheck.provider(com.midavio.flags.di2.SoundPlayer_Factory.create(contextProvider));
        this.prefsProvider = DoubleCheck.provider(com.midavio.flags.di2.AdMobHelper_Factory.create(contextProvider));
    }


    @Override
    public com.midavio.flags.di2.AdMobHelper getAdMobHelper() {
        return prefsProvider.get();
    }

    @Override
    public void inject(com.midavio.flags.GuessTheImage note1Activity) {
        MembersInjectors.noOp().injectMembers(note1Activity);
    }

    @Override
    public com.midavio.flags.di2.PrefsManager getPrefsManager() {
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
    public Bus getSession() {
        return sessionProvider.get();
    }

    @Override
    public Gson getGson() {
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
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
