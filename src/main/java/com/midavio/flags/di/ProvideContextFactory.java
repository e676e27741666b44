package com.midavio.flags.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {

    private final AppModule module;

    public ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        Context proxyProvideContext = module.provideContext();
        Preconditions.checkNotNull(proxyProvideContext, "Cannot return null from a non-@Nullable @Provides method");
        return (Context) proxyProvideContext;
    }

}
