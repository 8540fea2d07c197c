/*
 * Wraps a string value as a ParamValue, stored unchanged.
 */
package app.message.model;

public final class TextValue implements ParamValue {

   public final String value;

   public TextValue(String value) {
      this.value = value;
   }
}
