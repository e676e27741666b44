package com.midavio.flags.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceFactory implements Factory<Gson> {
    private final AppModule module;

    public ProvideServiceFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(AppModule module) {
        return new ProvideServiceFactory(module);
    }

    @Override
    public Gson get() {
        Gson proxyProvideService = module.provideService();
        Preconditions.checkNotNull(proxyProvideService, "Cannot return null from a non-@Nullable @Provides method");
        return (Gson) proxyProvideService;
    }
}
