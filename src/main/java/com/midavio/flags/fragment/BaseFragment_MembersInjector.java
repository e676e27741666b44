package com.midavio.flags.fragment;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns adLifecycle and handler, calling each provider's get() on every injection.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<Bus> adManagerProvider;
    private final Provider<Handler> handlerProvider;

    public BaseFragment_MembersInjector(Provider<Bus> adManagerProvider,
                                        Provider<Handler> handlerProvider) {
        this.adManagerProvider = adManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<Bus> adManagerProvider,
                                                       Provider<Handler> handlerProvider) {
        return new BaseFragment_MembersInjector(adManagerProvider, handlerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null instance is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.adLifecycle = adManagerProvider.get();
        instance.handler = handlerProvider.get();
    }
}
