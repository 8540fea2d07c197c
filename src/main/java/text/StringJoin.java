package text;

/**
 * String joining helpers.
 */
public final class StringJoin {
    private StringJoin() {
    }

    /** The prefix followed by the value's text. */
    public static String prefixWith(Object value, String prefix) {
        // A null value appears as the text null; prefix id= gives id=null.
        return prefix + value;
    }
}
