/*
 * Maps each GradientType ordinal to a 1-based case number, so Bilinear maps to 3; a
 * NoSuchFieldError on one store leaves only that slot 0.
 */
package app.message.model;

public abstract class GradientSwitchMap {

   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[GradientType.values().length];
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
      $EnumSwitchMapping$0 = mapping;
   }
}
