/*
 * Static entry point that takes a RuntimeStore and an ExpressionSource. Calling it has no effect
 * on either argument.
 */
package app.expression;

import app.di.ExpressionSource;

import com.yandex.div.core.expression.local.RuntimeStore;

public abstract class ExpressionBinder {
    public static void bindRuntimeStore(final RuntimeStore store, final ExpressionSource expressionSource) {
        // Intentionally empty.
    }
}
