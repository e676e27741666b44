package com.midavio.flags.di;

import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.midavio.flags.activity.BaseActivityMembersInjector;
import com.midavio.flags.fragment.BaseFragment;
import com.midavio.flags.fragment.BaseFragment_MembersInjector;

public final class DaggerActivityComponent implements ActivityInjector {
    private f.a.a_2<c.c.a.b_2> sessionProvider;
    private f.a.a_2<com.midavio.flags.network.ConnectivityChecker> databaseProvider;
    private f.a.a_2<com.midavio.flags.network.NetworkChangeReceiver> imageRepositoryProvider;
    private f.a.a_2<Context> contextProvider;
    private f.a.a_2<InputMethodManager> inputMethodManagerProvider;
    private f.a.a_2<Handler> handlerProvider;

    private d.b_2<com.midavio.flags.activity.BaseActivity> baseActivityInjector;
    private d.b_2<BaseFragment> baseFragmentInjector;

    private DaggerActivityComponent(final DaggerActivityComponentBuilder builder) {
        initialize(builder);
    }

    public static DaggerActivityComponentBuilder builder() {
        return new DaggerActivityComponentBuilder();
    }

    private void initialize(final DaggerActivityComponentBuilder builder) {

        this.sessionProvider = new SessionProvider(builder.appComponent);
        this.databaseProvider = new ServiceProvider(builder.appComponent);

        this.imageRepositoryProvider =
                d.c.a_2.a(
                        com.midavio.flags.network.NetworkChangeReceiverFactory.create(
                                d.c.c_2.a(), sessionProvider, databaseProvider));

        this.contextProvider = new ContextProvider(builder.appComponent);

        this.inputMethodManagerProvider =
                d.c.a_2.a(
                        ProvideInputMethodManagerFactory.create(builder.activityModule, contextProvider));

        this.handlerProvider =
                d.c.a_2.a(ProvideHandlerFactory.create(builder.activityModule));

        this.baseActivityInjector =
                BaseActivityMembersInjector.create(
                        sessionProvider, imageRepositoryProvider, inputMethodManagerProvider, handlerProvider);

        this.baseFragmentInjector =
                BaseFragment_MembersInjector.create(sessionProvider, handlerProvider);
    }

    @Override
    public void inject(com.midavio.flags.activity.BaseActivity baseActivity) {
        baseActivityInjector.a(baseActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
        baseFragmentInjector.a(baseFragment);
    }

    public static final class DaggerActivityComponentBuilder {
        private ActivityModule activityModule;
        private AppComponent appComponent;

        private DaggerActivityComponentBuilder() {
        }

        public ActivityInjector build() {
            if (activityModule == null) {
                this.activityModule = new ActivityModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }


        public DaggerActivityComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = d.c.d_2.a(appComponent);
            return this;
        }

        public DaggerActivityComponentBuilder activityModule(ActivityModule activityModule) {
            this.activityModule = d.c.d_2.a(activityModule);
            return this;
        }
    }

    private static class ContextProvider implements f.a.a_2<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return d.c.d_2.a(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceProvider implements f.a.a_2<com.midavio.flags.network.ConnectivityChecker> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.midavio.flags.network.ConnectivityChecker get() {
            return d.c.d_2.a(
                    appComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SessionProvider implements f.a.a_2<c.c.a.b_2> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public c.c.a.b_2 get() {
            return d.c.d_2.a(
                    appComponent.getSession(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
