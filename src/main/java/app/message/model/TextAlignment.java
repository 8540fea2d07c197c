/*
 * Lists three text alignments, each pairing a lower-case key returned by getKey with a fixed int
 * gravity code.
 */
package app.message.model;

import keys.KeyedEnum;

public enum TextAlignment implements KeyedEnum {

   Left("left", 3),
   Center("center", 1),
   Right("right", 5);

   public final String key;
   // Gravity value for this alignment
   public final int gravity;


   private TextAlignment(String key, int gravity) {
      this.key = key;
      this.gravity = gravity;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
