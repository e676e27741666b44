package com.midavio.flags.di2;

/**
 * Every get() pulls a fresh value from the provider and wraps it in a new GsonHelper.
 */
public final class GsonHelper_Factory implements d.c.b_2<GsonHelper> {
  private final f.a.a_2<c.b.c.e_2> gsonProvider;

  public GsonHelper_Factory(f.a.a_2<c.b.c.e_2> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static d.c.b_2<GsonHelper> create(f.a.a_2<c.b.c.e_2> gsonProvider) {
    return new GsonHelper_Factory(gsonProvider);
  }

  @Override
  public GsonHelper get() {
    return new GsonHelper(gsonProvider.get());
  }
}
