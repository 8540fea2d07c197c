/*
 * Maps enum ordinals to switch case numbers: ordinal 0 maps to 1 and ordinal 1 maps to 2, while
 * any further entries stay 0.
 */
package ui.watermark;

import enums.EnumValues;

public abstract class SwitchMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[EnumValues.values(2).length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
