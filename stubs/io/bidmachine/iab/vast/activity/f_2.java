// Stand-in for BidMachine's VAST video view (shrunk name f_2): no video is played here; it keeps the views that took focus.
package io.bidmachine.iab.vast.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class f_2 extends FrameLayout {
    /** The views that asked for focus on a press or release. */
    public final ArrayList<View> O = new ArrayList<>();
    /** The log tag. */
    public String b = "VastView";
    /** The video's width and height, as the player last reported them. */
    public int D;
    public int E;

    /** The video's player; none here. */
    public MediaPlayer o;
    /** Hear the playback progress: percent played, duration and position in ms. */
    public ProgressListener S;
    public ProgressListener T;
    public ProgressTracker a0;

    public interface ProgressListener {
        void a(float percent, int duration, int position);
    }

    public interface ProgressTracker {
        void t(float percent, int duration, int position);
    }

    public f_2(Context context) {
        super(context);
    }

    /** The control click: the VAST player is not here, so nothing follows. */
    public void z() {
    }

    /** The second control's click: the VAST player is not here, so nothing follows. */
    public static void a(f_2 view) {
    }

    /** Lays the video out for its size: the VAST player is not here, so nothing follows. */
    public void q() {
    }

    /** Playback completed: the VAST player is not here, so nothing follows. */
    public static void w(f_2 view) {
    }

    /** Whether the view has a player to drive. */
    public boolean C() {
        return o != null;
    }
}
