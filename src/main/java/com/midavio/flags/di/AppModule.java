/*
 * Holds the Application and builds the event bus, application context and Gson. Each provide call
 * makes a new Bus or Gson; DaggerAppComponent's DoubleCheck wrapping makes them single.
 */
package com.midavio.flags.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Bus provideBus() {
        return new Bus();
    }

    Context provideContext() {
        return application.getApplicationContext();
    }

    Gson provideGson() {
        return new Gson();
    }

}
