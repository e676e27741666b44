package com.midavio.flags.di2;

import android.content.Context;

/**
 * Creates a new SoundPlayer, and so a new MediaPlayer, on every get().
 */
public final class SoundPlayer_Factory implements d.c.b_2<SoundPlayer> {
  private final f.a.a_2<Context> contextProvider;

  public SoundPlayer_Factory(f.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static d.c.b_2<SoundPlayer> create(f.a.a_2<Context> contextProvider) {
    return new SoundPlayer_Factory(contextProvider);
  }

  @Override
  public SoundPlayer get() {
    return new SoundPlayer(contextProvider.get());
  }
}
