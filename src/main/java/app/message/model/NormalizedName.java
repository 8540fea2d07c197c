/*
 * Holds a name in a fixed lower-case form, so spellings that differ only in case give the same
 * value whatever the device's default locale is.
 */
package app.message.model;

import java.util.Locale;

public final class NormalizedName {

   public final String value;

   public NormalizedName(String name) {
      Locale locale = Locale.ENGLISH;
      // Lower-cases the name with the English locale
      this.value = com.google.android.gms.measurement.internal.a_2.i(locale, "ENGLISH", name, locale,
            "this as java.lang.String).toLowerCase(locale)");
   }
}
