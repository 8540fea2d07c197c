/*
 * Maps each SlideDirection ordinal to a 1-based case number, so TopBottom at ordinal 1 maps to 2;
 * a store failing with NoSuchFieldError leaves its slot 0.
 */
package app.message.model;

public abstract class DirectionSwitchMap {

   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SlideDirection.values().length];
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
