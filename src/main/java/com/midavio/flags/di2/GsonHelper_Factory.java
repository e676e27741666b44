/*
 * Dagger factory that wraps the given Gson provider. Each get() resolves that provider again and
 * passes the result to a new GsonHelper.
 */
package com.midavio.flags.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GsonHelper_Factory implements Factory<GsonHelper> {
  private final Provider<Gson> gsonProvider;

  public GsonHelper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static Factory<GsonHelper> create(Provider<Gson> gsonProvider) {
    return new GsonHelper_Factory(gsonProvider);
  }

  @Override
  public GsonHelper get() {
    // The provider is asked each time, so any scoping of Gson is left to the provider.
    return new GsonHelper(gsonProvider.get());
  }
}
