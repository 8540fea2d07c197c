/*
 * Video size listener. Mode 0 stores the new width and height on an f_2 as D and E, then calls
 * q(). Any other mode sets an AspectRatioView's ratio from the size.
 */
package ui;

import ad.vast.VastLogger;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import io.bidmachine.iab.vast.activity.f_2;

import player.AspectRatioView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int mode;
    public final ViewGroup container;

    public VideoSizeListener(ViewGroup viewGroup, int i) {
        this.mode = i;
        this.container = viewGroup;
    }

    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.mode) {
            case 0:
                f_2 activity = (f_2) this.container;
                VastLogger.debug(activity.b, "onVideoSizeChanged");
                activity.D = i;
                activity.E = i2;
                // q() is called only after both dimensions are stored, so it sees the new size.
                activity.q();
                return;
            default:
                ((AspectRatioView) this.container).setVideoAspectRatio(((float) i) / ((float) i2));
                return;
        }
    }
}
