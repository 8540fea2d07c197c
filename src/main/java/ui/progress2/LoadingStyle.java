package ui.progress2;

import android.content.Context;

/**
 * How a loading indicator looks: its colour (null for the default), stroke width and background.
 */
public abstract class LoadingStyle {
    /**
     * Boxed so that null can mean the default colour.
     */
    public Integer color;

    public abstract float strokeWidth(Context context);

    public abstract int backgroundColor();
}
