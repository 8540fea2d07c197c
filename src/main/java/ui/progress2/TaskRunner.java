package ui.progress2;

import android.content.Context;

import app.imaging.SdkConstants;

public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * SdkConstants.dpToPx with the fraction dropped; 8 dp at 480 dpi gives 24 px.
     */
    public static int dpToPx(float dp, Context context) {
        // The cast drops the fraction toward zero, so 2.9 px becomes 2.
        return (int) SdkConstants.dpToPx(dp, context);
    }
}
