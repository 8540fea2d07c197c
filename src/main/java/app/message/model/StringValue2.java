/*
 * Wraps a text string as a ParamValue, stored unchanged.
 */
package app.message.model;

public final class StringValue2 implements ParamValue {

   public final String text;

   public StringValue2(String text) {
      this.text = text;
   }
}
