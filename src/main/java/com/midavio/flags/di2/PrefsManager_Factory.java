package com.midavio.flags.di2;

import android.content.Context;

/**
 * Builds a new PrefsManager on every get(), reading the context provider before the gson provider.
 */
public final class PrefsManager_Factory implements d.c.b_2<PrefsManager> {
  private final f.a.a_2<Context> contextProvider;

  private final f.a.a_2<c.b.c.e_2> gsonProvider;

  public PrefsManager_Factory(f.a.a_2<Context> contextProvider,
      f.a.a_2<c.b.c.e_2> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static d.c.b_2<PrefsManager> create(f.a.a_2<Context> contextProvider,
      f.a.a_2<c.b.c.e_2> gsonProvider) {
    return new PrefsManager_Factory(contextProvider, gsonProvider);
  }

  @Override
  public PrefsManager get() {
    return new PrefsManager(contextProvider.get(), gsonProvider.get());
  }
}
