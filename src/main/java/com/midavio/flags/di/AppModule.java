package com.midavio.flags.di;

import android.app.Application;
import android.content.Context;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    c.c.a.b_2 provideSession() {
        return new c.c.a.b_2();
    }

    Context provideContext() {
        return application.getApplicationContext();
    }

    c.b.c.e_2 provideService() {
        return new c.b.c.e_2();
    }

}
