package app.suspend.tasks;

import android.text.Spannable;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/** Small shared helpers: hash and text building, and text spans. */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    /** Adds the text's hash to hash, then multiplies by multiplier (a data class's hash step). */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    public static String concat(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Sets a bold, italic, both or normal style (a Typeface style) on start until end. */
    public static void setStyleSpan(int style, Spannable text, int start, int end, int flags) {
        text.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void setUnderlineSpan(Spannable text, int start, int end, int flags) {
        text.setSpan(new UnderlineSpan(), start, end, flags);
    }
}
