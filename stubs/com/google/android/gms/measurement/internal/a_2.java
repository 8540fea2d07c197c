// Stand-in for a shrunk helper class of Google Play services (com.google.android.gms.measurement.internal.a_2):
// the members that the app's code calls.
package com.google.android.gms.measurement.internal;

import java.util.Locale;

public final class a_2 {
    private a_2() {
    }

    /** The text lower-cased in the locale; the first locale and the two names only label what is checked. */
    public static String i(Locale checkedLocale, String localeName, String text, Locale locale, String resultName) {
        return text.toLowerCase(locale);
    }
}
