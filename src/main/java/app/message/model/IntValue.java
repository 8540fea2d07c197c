/*
 * Wraps a single int as a ValueHolder, stored unchanged.
 */
package app.message.model;

public final class IntValue implements ValueHolder {

   public final int value;


   public IntValue(int value) {
      this.value = value;
   }
}
