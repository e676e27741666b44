package com.midavio.flags.di2;

import android.content.Context;

/**
 * Builds a new AdMobHelper on every get(); nothing here caches the instance.
 */
public final class AdMobHelper_Factory implements d.c.b_2<AdMobHelper> {
  private final f.a.a_2<Context> contextProvider;

  public AdMobHelper_Factory(f.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static d.c.b_2<AdMobHelper> create(f.a.a_2<Context> contextProvider) {
    return new AdMobHelper_Factory(contextProvider);
  }

  @Override
  public AdMobHelper get() {
    return new AdMobHelper(contextProvider.get());
  }
}
