package com.midavio.flags.di;

public final class ProvideServiceFactory implements d.c.b_2<c.b.c.e_2> {
    private final AppModule module;

    public ProvideServiceFactory(AppModule module) {
        this.module = module;
    }

    public static d.c.b_2<c.b.c.e_2> create(AppModule module) {
        return new ProvideServiceFactory(module);
    }

    @Override
    public c.b.c.e_2 get() {
        c.b.c.e_2 proxyProvideService = module.provideService();
        d.c.d_2.a(proxyProvideService, "Cannot return null from a non-@Nullable @Provides method");
        return (c.b.c.e_2) proxyProvideService;
    }
}
