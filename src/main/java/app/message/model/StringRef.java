/*
 * Wraps a plain text string as a ResourceRef2 value.
 */
package app.message.model;

public final class StringRef implements ResourceRef2 {

   public final String text;

   public StringRef(String text) {
      this.text = text;
   }
}
