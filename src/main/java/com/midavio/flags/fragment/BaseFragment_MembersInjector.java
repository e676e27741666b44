/*
 * Fills BaseFragment's eventBus and handler fields from two providers; this is the path taken when
 * onViewCreated calls inject on the component.
 */
package com.midavio.flags.fragment;

import android.os.Handler;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns eventBus and handler, calling each provider's get() on every injection.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    private final Provider<Bus> eventBusProvider;
    private final Provider<Handler> handlerProvider;

    public BaseFragment_MembersInjector(Provider<Bus> eventBusProvider,
                                        Provider<Handler> handlerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.handlerProvider = handlerProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<Bus> eventBusProvider,
                                                       Provider<Handler> handlerProvider) {
        return new BaseFragment_MembersInjector(eventBusProvider, handlerProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // A null target fails fast with a NullPointerException before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so a later injection replaces both fields with
        // whatever the providers return then.
        instance.eventBus = eventBusProvider.get();
        instance.handler = handlerProvider.get();
    }
}
