/*
 * Supplies the input method service from a given context and a Handler on the main looper, so work
 * posted through it runs on the UI thread.
 */
package com.midavio.flags.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

public class ActivityModule {

    InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

}
