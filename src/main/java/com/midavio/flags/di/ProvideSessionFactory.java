package com.midavio.flags.di;

public final class ProvideSessionFactory implements d.c.b_2<c.c.a.b_2> {
    private final AppModule module;

    public ProvideSessionFactory(AppModule module) {
        this.module = module;
    }

    public static d.c.b_2<c.c.a.b_2> create(AppModule module) {
        return new ProvideSessionFactory(module);
    }

    @Override
    public c.c.a.b_2 get() {
        c.c.a.b_2 proxyProvideSession = module.provideSession();
        d.c.d_2.a(proxyProvideSession, "Cannot return null from a non-@Nullable @Provides method");
        return (c.c.a.b_2) proxyProvideSession;
    }
}
