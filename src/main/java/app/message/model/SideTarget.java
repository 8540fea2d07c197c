/*
 * Names a target side as a checked int code plus a name stored in lower case. The no-argument
 * constructor skips the check and leaves side at 0 and name null.
 */
package app.message.model;

import java.util.Locale;
import checks.EnumChecks;

public final class SideTarget {

   public int side;
   public String name;

   public SideTarget(int side, String name) {
      EnumChecks.checkValue(side, "targetSideType");
      this.side = side;
      Locale locale = Locale.ENGLISH;
      // Lower-cases the name with the English locale
      this.name = com.google.android.gms.measurement.internal.a_2.i(locale, "ENGLISH", name, locale,
            "this as java.lang.String).toLowerCase(locale)");
   }

   public SideTarget() {
   }

}
