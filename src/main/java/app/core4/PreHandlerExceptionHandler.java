/*
 * Forwards exceptions to the uncaught-exception pre-handler through the static Thread getter,
 * reached by reflection, on API levels 26 and 27 only. The first call looks the method up and
 * caches the result in _preHandler, so later calls skip the lookup. A failed or unsuitable lookup
 * is cached as null, which turns every later call into a no-op.
 */
package app.core4;

import context.ContextElement;
import context.EventDispatchTask;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jetbrains.annotations.Nullable;

import async.ExceptionHandler;
import async.ExceptionHandlerKey;

/**
 * An [ExceptionHandler] that invokes [Thread.getUncaughtExceptionPreHandler] on API levels 26 and 27.
 *
 */
public final class PreHandlerExceptionHandler extends ContextElement implements ExceptionHandler {
    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }
    
    // Holds this until the reflective lookup has run, then the found method or null
    @Nullable
    private volatile Object _preHandler = this;

    @Override
    public void handleException(EventDispatchTask context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // Outside 26..27 nothing happens, and the exception is simply not forwarded.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object cached = _preHandler;
            Method preHandler;
            if (cached != this) {
                preHandler = (Method) cached;
            } else {
                try {
                    preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A non-public or non-static method is treated as absent, because it is later
                    // invoked with a null receiver.
                    if (!Modifier.isPublic(preHandler.getModifiers()) || !Modifier.isStatic(preHandler.getModifiers()))
                        preHandler = null;
                } catch (Throwable ignored) {
                    preHandler = null;
                }

                // Concurrent first calls may each run the lookup, and each stores the same
                // outcome.
                _preHandler = preHandler;
            }

            // An error thrown by the getter itself propagates to the caller as
            // InvocationTargetException.
            Object handler = preHandler != null ? preHandler.invoke(null) : null;

            Thread.UncaughtExceptionHandler ueh = handler instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handler : null;

            if (ueh != null) {
                Thread currentThread = Thread.currentThread();
                ueh.uncaughtException(currentThread, exception);
            }
        }
    }
}
