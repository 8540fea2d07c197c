/*
 * Holds a shared constant and a density conversion helper.
 */
package app.imaging;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SdkConstants {
    public static final int defaultValue = 0;
    /**
     * Scales by densityDpi / 160, the baseline density; at 480 dpi, 10 dp gives 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        return context.getResources().getDisplayMetrics().densityDpi / 160.0f * dp;
    }

    static {
        new AtomicInteger(1);
    }

}
