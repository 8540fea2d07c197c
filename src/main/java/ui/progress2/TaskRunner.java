package ui.progress2;

import android.content.Context;

public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Scales by density over the 160 dpi baseline and drops the fraction; 8 dp at 480 dpi gives 24 px.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0f * dp);
    }
}
