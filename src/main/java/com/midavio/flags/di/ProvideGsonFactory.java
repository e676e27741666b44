/*
 * A Dagger factory whose get returns AppModule.provideGson on each call. A null result is rejected
 * by checkNotNull. create is a static shorthand for the constructor.
 */
package com.midavio.flags.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson> {
    private final AppModule module;

    public ProvideGsonFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(AppModule module) {
        return new ProvideGsonFactory(module);
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
