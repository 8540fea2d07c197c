// Stand-in for the Yandex Div SDK's UI thread handler: a() runs the action on the main thread.
package com.yandex.div.internal.util;

import android.os.Handler;
import android.os.Looper;

import functions.NoArgFunction;

public final class UiThreadHandler {
    private UiThreadHandler() {
    }

    public static void a(NoArgFunction action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(action::invoke);
        }
    }
}
