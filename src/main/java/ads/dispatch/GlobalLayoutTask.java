/*
 * Runs one of two layout callbacks when the view tree finishes a global layout. Mode 0 passes pi,
 * a byte array and WatermarkData to pi.a. Any other mode passes an f1, a View and a FrameLayout to
 * f1.h.
 */
package ads.dispatch;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.f1;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.pi;

public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener{
    public final int mode;
    public final Object owner;
    /**
     * The data and extra fields are untyped; their required types depend on mode, and a mismatch
     * throws ClassCastException in onGlobalLayout.
     */
    public final Object data;
    public final Object extra;
    public GlobalLayoutTask(Object owner, Object data, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }
    @Override public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                pi.a((pi)owner, (byte[]) data, (WatermarkData) extra);
                return;
            default:
                f1.h((f1)owner, (View) data, (FrameLayout) extra);
        }
    }
}
