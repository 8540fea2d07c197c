// Stand-in for the Yandex Div SDK's default task executor: a() runs the action on a background thread.
package com.yandex.div.histogram;

import functions.NoArgFunction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DefaultTaskExecutor() {
    }

    public static void a(NoArgFunction action) {
        executor.execute(action::invoke);
    }
}
