package format;

import java.util.Locale;

/**
 * Short text forms of floats.
 */
public final class FloatFormat {

    private FloatFormat() {
    }

    /** The value with one decimal place, the same on every device. */
    public static String format(float value) {
        // Rounds half up, so 2.25f gives "2.3"; Locale.ROOT keeps the decimal point a dot.
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
