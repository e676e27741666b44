/*
 * Dagger factory that builds a new AdMobHelper on every get(), with the Context its provider
 * returns at that moment, so each call runs the constructor's SDK setup again.
 */
package com.midavio.flags.di2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdMobHelper_Factory implements Factory<AdMobHelper> {
  private final Provider<Context> contextProvider;

  public AdMobHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Factory<AdMobHelper> create(Provider<Context> contextProvider) {
    return new AdMobHelper_Factory(contextProvider);
  }

  @Override
  public AdMobHelper get() {
    return new AdMobHelper(contextProvider.get());
  }
}
