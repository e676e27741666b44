package com.midavio.flags.di;

import android.content.Context;

public final class ProvideContextFactory implements d.c.b_2<Context> {

    private final AppModule module;

    public ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static d.c.b_2<Context> create(AppModule module) {
        return new ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        Context proxyProvideContext = module.provideContext();
        d.c.d_2.a(proxyProvideContext, "Cannot return null from a non-@Nullable @Provides method");
        return (Context) proxyProvideContext;
    }

}
