package com.midavio.flags.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ProvideInputMethodManagerFactory
    implements d.c.b_2<InputMethodManager> {
  private final ActivityModule module;
  private final f.a.a_2<Context> contextProvider;

  public ProvideInputMethodManagerFactory(
      ActivityModule module, f.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static d.c.b_2<InputMethodManager> create(
      ActivityModule module, f.a.a_2<Context> contextProvider) {
    return new ProvideInputMethodManagerFactory(module, contextProvider);
  }

  @Override
  public InputMethodManager get() {
    InputMethodManager proxyProvideInputMethodManager =
        module.provideInputMethodManager(contextProvider.get());
    d.c.d_2.a(
        proxyProvideInputMethodManager,
        "Cannot return null from a non-@Nullable @Provides method");
    return (InputMethodManager) proxyProvideInputMethodManager;
  }
}
