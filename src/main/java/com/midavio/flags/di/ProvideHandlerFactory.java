/*
 * Adapts ActivityModule.provideHandler to a provider. Each get() creates a new main-looper Handler
 * and rejects null; DaggerActivityComponent wraps it in DoubleCheck to share one.
 */
package com.midavio.flags.di;

import android.os.Handler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {
  private final ActivityModule module;

  public ProvideHandlerFactory(ActivityModule module) {
    this.module = module;
  }

  public static Factory<Handler> create(ActivityModule module) {
    return new ProvideHandlerFactory(module);
  }

  @Override
  public Handler get() {
    return Preconditions.checkNotNull(module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
