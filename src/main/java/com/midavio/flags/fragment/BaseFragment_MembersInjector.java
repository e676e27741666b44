package com.midavio.flags.fragment;

import android.os.Handler;

import c.c.a.b_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns adLifecycle and handler, calling each provider's get() on every injection.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<b_2> adManagerProvider;
    private final Provider<Handler> handlerProvider;

    public BaseFragment_MembersInjector(Provider<b_2> adManagerProvider,
                                        Provider<Handler> handlerProvider) {
        this.adManagerProvider = adManagerProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<b_2> adManagerProvider,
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
