/*
 * Adapts AppModule.provideContext to a provider. Each get() calls the module afresh and throws
 * NullPointerException with a message if it returns null; caching comes from DoubleCheck wrapping.
 */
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
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
