package com.midavio.flags.di;

import android.os.Handler;

public final class ProvideHandlerFactory implements d.c.b_2<Handler> {
  private final ActivityModule module;

  public ProvideHandlerFactory(ActivityModule module) {
    this.module = module;
  }

  public static d.c.b_2<Handler> create(ActivityModule module) {
    return new ProvideHandlerFactory(module);
  }

  @Override
  public Handler get() {
    Handler proxyProvideHandler = module.provideHandler();
    d.c.d_2.a(proxyProvideHandler, "Cannot return null from a non-@Nullable @Provides method");
    return (Handler) proxyProvideHandler;
  }
}
