/*
 * Dagger factory with no state; create always returns the single static instance, while get
 * returns a new DefaultHelper each time.
 */
package com.midavio.flags.di2;

import dagger.internal.Factory;

public final class DefaultHelper_Factory implements Factory<DefaultHelper> {
  private static final DefaultHelper_Factory INSTANCE = new DefaultHelper_Factory();

  public static Factory<DefaultHelper> create() {
    return INSTANCE;
  }

  @Override
  public DefaultHelper get() {
    return new DefaultHelper();
  }
}
