/*
 * Lists three gradient kinds with lower-case keys; GradientSwitchMap numbers them 1 to 3 by
 * ordinal.
 */
package app.message.model;

import keys.KeyedEnum;

public enum GradientType implements KeyedEnum {

   Linear("linear"),
   Radial("radial"),
   Bilinear("bilinear");

   public final String key;

   private GradientType(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
