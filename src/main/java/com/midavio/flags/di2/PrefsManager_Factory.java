/*
 * Dagger factory for PrefsManager that keeps a Context provider and a Gson provider. Every get()
 * resolves both again and builds a new PrefsManager, so sharing one instance depends on how the
 * factory is wrapped.
 */
package com.midavio.flags.di2;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefsManager_Factory implements Factory<PrefsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PrefsManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<PrefsManager> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PrefsManager_Factory(contextProvider, gsonProvider);
  }

  @Override
  public PrefsManager get() {
    // The arguments follow the constructor's order, context first and then gson.
    return new PrefsManager(contextProvider.get(), gsonProvider.get());
  }
}
