package app.dispatch4;

/**
 * Holds an empty static method so callers can name a no-op action.
 */
public abstract class NoOpHolder {
   // Intentionally does nothing.
   public static void noOp() {
   }
}
