package com.midavio.flags.di2;

public final class DefaultHelper_Factory implements d.c.b_2<DefaultHelper> {
  /**
   * A single shared factory is enough, since it holds no providers.
   */
  private static final DefaultHelper_Factory INSTANCE = new DefaultHelper_Factory();

  public static d.c.b_2<DefaultHelper> create() {
    return INSTANCE;
  }

  @Override
  public DefaultHelper get() {
    return new DefaultHelper();
  }
}
