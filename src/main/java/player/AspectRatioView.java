package player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a video's view; keeps the aspect ratio that the video reports.
 */
public class AspectRatioView extends FrameLayout {
    public float videoAspectRatio;

    public AspectRatioView(Context context) {
        super(context);
    }

    public void setVideoAspectRatio(float videoAspectRatio) {
        // Equal values skip requestLayout, so repeated reports cause no extra layout pass.
        if (this.videoAspectRatio != videoAspectRatio) {
            this.videoAspectRatio = videoAspectRatio;
            requestLayout();
        }
    }
}
