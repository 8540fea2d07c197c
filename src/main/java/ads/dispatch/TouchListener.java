/*
 * A touch listener that holds no target and passes the view and event to one of four static
 * handlers from two packages, picked by kind.
 */
package ads.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.c2;
import com.inmobi.media.Ec_2;
import com.inmobi.media.Wh;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean goes back to Android, which treats true as the touch being
        // consumed. Kind 0 uses Ec_2, kind 1 Wh, kind 2 adview.b_2, and anything else c2.G.
        switch (this.kind) {
            case 0:
                return Ec_2.a(view, motionEvent);
            case 1:
                return Wh.a(view, motionEvent);
            case 2:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
            default:
                return c2.G(view, motionEvent);
        }
    }
}
