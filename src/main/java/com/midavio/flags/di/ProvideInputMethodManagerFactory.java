/*
 * Turns ActivityModule.provideInputMethodManager into a provider and resolves the Context from
 * another provider only when get() is called. A null service lookup fails fast with
 * NullPointerException instead of reaching injected code. DaggerActivityComponent wraps this
 * factory in DoubleCheck, so the lookup happens once per component.
 */
package com.midavio.flags.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInputMethodManagerFactory
    implements Factory<InputMethodManager> {
  private final ActivityModule module;
  private final Provider<Context> contextProvider;

  public ProvideInputMethodManagerFactory(
      ActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Factory<InputMethodManager> create(
      ActivityModule module, Provider<Context> contextProvider) {
    return new ProvideInputMethodManagerFactory(module, contextProvider);
  }

  @Override
  public InputMethodManager get() {
    return Preconditions.checkNotNull(
        module.provideInputMethodManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
