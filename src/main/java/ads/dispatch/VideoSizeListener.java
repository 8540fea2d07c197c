/*
 * Passes a MediaPlayer's new video width and height, with a stored target, to ce_2.a or pc_2.a.
 */
package ads.dispatch;

import android.media.MediaPlayer;

import com.inmobi.media.ce_2;
import com.inmobi.media.pc_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    /**
     * The field is held as Object and cast by kind: ce_2 for kind 0 and pc_2 otherwise. A
     * mismatched pair fails with ClassCastException at the first size change.
     */
    public final Object target;
    public final int kind;

    public VideoSizeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
        switch (this.kind) {
            case 0:
                ce_2.a((ce_2) this.target, mediaPlayer, w, h);
                return;
            default:
                pc_2.a((pc_2) this.target, mediaPlayer, w, h);
                return;
        }
    }
}
