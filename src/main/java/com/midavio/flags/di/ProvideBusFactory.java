/*
 * A Dagger factory whose get returns AppModule.provideBus on each call. A null result is rejected
 * by checkNotNull. create is a static shorthand for the constructor.
 */
package com.midavio.flags.di;

import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBusFactory implements Factory<Bus> {
    private final AppModule module;

    public ProvideBusFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Bus> create(AppModule module) {
        return new ProvideBusFactory(module);
    }

    @Override
    public Bus get() {
        return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
