package text;

/**
 * Small StringBuilder helpers.
 */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    /** Appends the text and the closing character, and returns the builder's text. */
    public static String appendAndClose(StringBuilder builder, String text, char close) {
        builder.append(text);
        builder.append(close);
        // Returns all the text the builder holds, not only what was appended here.
        return builder.toString();
    }
}
