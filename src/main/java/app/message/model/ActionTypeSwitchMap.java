/*
 * Builds a static table mapping positions 0 to 3 to case numbers 1 to 4, sized by
 * IntEnums.values(4).length; each store catches NoSuchFieldError on its own and leaves that slot
 * 0.
 */
package app.message.model;

import app.callbacks.IntEnums;

public abstract class ActionTypeSwitchMap {

   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[IntEnums.values(4).length];
      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
