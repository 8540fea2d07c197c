/*
 * A touch listener that passes a stored U5_2, the touched view and the MotionEvent to one of four
 * static U5_2 methods.
 */
package ads.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.U5_2;

public final class U5TouchListener implements View.OnTouchListener {
    public final U5_2 event;
    public final int kind;

    public U5TouchListener(U5_2 event, int kind) {
        this.kind = kind;
        this.event = event;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 0, 1 and 2 call a, b and d, and other values call c. The handler's boolean is
        // returned unchanged, and it decides whether the touch is consumed.
        switch (this.kind) {
            case 0:
                return U5_2.a(this.event, view, motionEvent);
            case 1:
                return U5_2.b(this.event, view, motionEvent);
            case 2:
                return U5_2.d(this.event, view, motionEvent);
            default:
                return U5_2.c(this.event, view, motionEvent);
        }
    }
}
