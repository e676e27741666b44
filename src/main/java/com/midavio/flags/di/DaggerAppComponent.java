/*
 * Builds the app-wide object graph from an AppModule. Each provider is wrapped in DoubleCheck, so
 * its first get() creates the instance and later calls return that same one. initialize creates
 * providers in dependency order, and the component's getters simply delegate to them. Instances
 * come only through builder(), which refuses to build without an AppModule.
 */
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
    private Provider<com.midavio.flags.network.ConnectivityChecker> connectivityCheckerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Bus> busProvider;
    private Provider<com.midavio.flags.di2.PrefsManager> prefsManagerProvider;
    private Provider<com.midavio.flags.di2.SoundPlayer> soundPlayerProvider;
    private Provider<com.midavio.flags.di2.AdMobHelper> adMobHelperProvider;


    private DaggerAppComponent(
            DaggerAppComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }


    /**
     * Context is created first because the connectivity checker, preferences, sound player and ad
     * helper providers all take it; preferences also need the Gson provider built before them.
     */
    private void initialize(final DaggerAppComponentBuilder builder) {
        this.contextProvider =
                DoubleCheck.provider(ProvideContextFactory.create(builder.appModule));

        this.connectivityCheckerProvider =
                DoubleCheck.provider(com.midavio.flags.network.ConnectivityCheckerFactory.create(contextProvider));

        this.gsonProvider =
                DoubleCheck.provider(ProvideGsonFactory.create(builder.appModule));

        DoubleCheck.provider(com.midavio.flags.di2.DefaultHelper_Factory.create());

        this.busProvider =
                DoubleCheck.provider(ProvideBusFactory.create(builder.appModule));

        this.prefsManagerProvider =
                DoubleCheck.provider(
                com.midavio.flags.di2.PrefsManager_Factory.create(contextProvider, gsonProvider));

        DoubleCheck.provider(com.midavio.flags.di2.GsonHelper_Factory.create(this.gsonProvider));

        this.soundPlayerProvider = DoubleCheck.provider(com.midavio.flags.di2.SoundPlayer_Factory.create(contextProvider));
        this.adMobHelperProvider = DoubleCheck.provider(com.midavio.flags.di2.AdMobHelper_Factory.create(contextProvider));
    }


    @Override
    public com.midavio.flags.di2.AdMobHelper getAdMobHelper() {
        // Lazy: the ad helper is built on the first call to this getter, not when the component is
        // created.
        return adMobHelperProvider.get();
    }

    @Override
    public void inject(com.midavio.flags.GuessTheImage guessTheImage) {
        MembersInjectors.noOp().injectMembers(guessTheImage);
    }

    @Override
    public com.midavio.flags.di2.PrefsManager getPrefsManager() {
        return prefsManagerProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public com.midavio.flags.di2.SoundPlayer getSoundPlayer() {
        return soundPlayerProvider.get();
    }


        /**
         * Returns the same Bus on every call, so all posters and subscribers share one event bus.
         */
        @Override
    public Bus getBus() {
        return busProvider.get();
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public com.midavio.flags.network.ConnectivityChecker getConnectivityChecker() {
        return connectivityCheckerProvider.get();
    }


    public static final class DaggerAppComponentBuilder {

        private AppModule appModule;

        private DaggerAppComponentBuilder() {
        }

        /**
         * Throws IllegalStateException if no AppModule was set; the appModule setter already
         * rejects null with NullPointerException.
         */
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
