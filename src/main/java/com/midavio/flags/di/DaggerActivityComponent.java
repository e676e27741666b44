/*
 * Wires per-activity dependencies. Providers for the bus, connectivity checker and context forward
 * to an AppComponent, while the network change receiver, input method manager and main-thread
 * handler are each built once per component through DoubleCheck. initialize builds the providers
 * in dependency order and then hands them to members injectors that fill BaseActivity and
 * BaseFragment fields when inject is called. A component comes only from builder(), which requires
 * an AppComponent and supplies a default ActivityModule.
 */
package com.midavio.flags.di;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.midavio.flags.activity.BaseActivityMembersInjector;
import com.midavio.flags.fragment.BaseFragment;
import com.midavio.flags.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityInjector {
    private Provider<Bus> busProvider;
    private Provider<com.midavio.flags.network.ConnectivityChecker> connectivityCheckerProvider;
    private Provider<com.midavio.flags.network.NetworkChangeReceiver> networkChangeReceiverProvider;
    private Provider<Context> contextProvider;
    private Provider<InputMethodManager> inputMethodManagerProvider;
    private Provider<Handler> handlerProvider;

    private MembersInjector<com.midavio.flags.activity.BaseActivity> baseActivityInjector;
    private MembersInjector<BaseFragment> baseFragmentInjector;

    /**
     * Private, so instances come only from the builder, and initialize runs exactly once per
     * instance.
     */
    private DaggerActivityComponent(final DaggerActivityComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerActivityComponentBuilder builder() {
        return new DaggerActivityComponentBuilder();
    }

    private void initialize(final DaggerActivityComponentBuilder builder) {

        // The bus and connectivity checker providers must exist before the receiver factory that
        // takes them. DoubleCheck makes the receiver a single instance for this component, shared
        // by every activity it injects.
        this.busProvider = new BusProvider(builder.appComponent);
        this.connectivityCheckerProvider = new ConnectivityCheckerProvider(builder.appComponent);

        this.networkChangeReceiverProvider =
                DoubleCheck.provider(
                        com.midavio.flags.network.NetworkChangeReceiverFactory.create(
                                MembersInjectors.noOp(), busProvider, connectivityCheckerProvider));

        // Context is resolved through the AppComponent only when the input method manager is first
        // requested, not here.
        this.contextProvider = new ContextProvider(builder.appComponent);

        this.inputMethodManagerProvider =
                DoubleCheck.provider(
                        ProvideInputMethodManagerFactory.create(builder.activityModule, contextProvider));

        // One main-looper Handler is cached per component and shared by both injectors.
        this.handlerProvider =
                DoubleCheck.provider(ProvideHandlerFactory.create(builder.activityModule));

        // Activities receive four providers; fragments below receive only the bus and handler.
        this.baseActivityInjector =
                BaseActivityMembersInjector.create(
                        busProvider, networkChangeReceiverProvider, inputMethodManagerProvider, handlerProvider);

        this.baseFragmentInjector =
                BaseFragment_MembersInjector.create(busProvider, handlerProvider);
    }

    @Override
    public void inject(com.midavio.flags.activity.BaseActivity baseActivity) {
        baseActivityInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentInjector.injectMembers(baseFragment);
    }

    public static final class DaggerActivityComponentBuilder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private DaggerActivityComponentBuilder() {
        }

        /**
         * A missing ActivityModule is replaced by a new default one, while a missing AppComponent
         * throws IllegalStateException with its class name.
         */
        public ActivityInjector build() {
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }


        /**
         * checkNotNull rejects null right away, so the check in build only catches a component
         * that was never set.
         */
        public DaggerActivityComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerActivityComponentBuilder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }

    /**
     * Each get() asks the AppComponent again and throws NullPointerException with the given
     * message on null. Nothing is cached here, so any sharing comes from the AppComponent side.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConnectivityCheckerProvider implements Provider<com.midavio.flags.network.ConnectivityChecker> {
        private final AppComponent appComponent;

        ConnectivityCheckerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.midavio.flags.network.ConnectivityChecker get() {
            return Preconditions.checkNotNull(
                    appComponent.getConnectivityChecker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BusProvider implements Provider<Bus> {
        private final AppComponent appComponent;

        BusProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Bus get() {
            return Preconditions.checkNotNull(
                    appComponent.getBus(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
