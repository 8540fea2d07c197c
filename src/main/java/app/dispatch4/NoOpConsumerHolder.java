package app.dispatch4;

import yads.sp;

/**
 * Holds a static method that takes an sp value and does nothing with it.
 */
public abstract class NoOpConsumerHolder {
   // Ignores the given value.
   public static void consume(sp value) {
   }
}
