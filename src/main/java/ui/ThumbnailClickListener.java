/*
 * Thumbnail click listener for a VideoFrameThread's owning f_2: both modes call z(), and mode 0
 * also calls u().
 */
package ui;

import android.view.View;

import io.bidmachine.iab.vast.activity.f_2;

public final class ThumbnailClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoFrameThread owner;

    public ThumbnailClickListener(VideoFrameThread videoFrameThread, int i) {
        this.mode = i;
        this.owner = videoFrameThread;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Mode 0 is attached by showFrame when no frame bitmap is available, so a click on
                // the empty thumbnail also runs u().
                int i = f_2.j0;
                this.owner.activity.z();
                this.owner.activity.u();
                return;
            default:
                int i2 = f_2.j0;
                this.owner.activity.z();
                return;
        }
    }
}
