package com.midavio.flags.di;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSessionFactory implements Factory<Bus> {
    private final AppModule module;

    public ProvideSessionFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Bus> create(AppModule module) {
        return new ProvideSessionFactory(module);
    }

    @Override
    public Bus get() {
        Bus proxyProvideSession = module.provideSession();
        Preconditions.checkNotNull(proxyProvideSession, "Cannot return null from a non-@Nullable @Provides method");
        return (Bus) proxyProvideSession;
    }
}
