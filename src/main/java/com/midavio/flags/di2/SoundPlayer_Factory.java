/*
 * Dagger factory that builds a new SoundPlayer from the current Context on every get().
 */
package com.midavio.flags.di2;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  private final Provider<Context> contextProvider;

  public SoundPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static Factory<SoundPlayer> create(Provider<Context> contextProvider) {
    return new SoundPlayer_Factory(contextProvider);
  }

  @Override
  public SoundPlayer get() {
    // Each instance loads its own MediaPlayer in its constructor.
    return new SoundPlayer(contextProvider.get());
  }
}
