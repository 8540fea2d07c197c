/*
 * Lists four slide directions, each keyed by the edge named last in the constant, so TopBottom has
 * the key "bottom".
 */
package app.message.model;

import keys.KeyedEnum;

public enum SlideDirection implements KeyedEnum {

   LeftRight("right"),
   TopBottom("bottom"),
   RightLeft("left"),
   BottomTop("top");

   public final String key;

   private SlideDirection(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
