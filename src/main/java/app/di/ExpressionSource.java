package app.di;

/**
 * The source of the expressions that a RuntimeStore is bound to.
 */
public class ExpressionSource {
}
