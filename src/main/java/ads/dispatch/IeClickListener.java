/*
 * A view click listener that passes the clicked view and a stored ie_2 to static ie_2.a or ie_2.b.
 */
package ads.dispatch;

import android.view.View;

import com.inmobi.media.ie_2;

public final class IeClickListener implements View.OnClickListener {
    public final ie_2 target;
    public final int kind;

    public IeClickListener(ie_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects a. Any other kind, including negatives, selects b.
        switch (this.kind) {
            case 0:
                ie_2.a(this.target, view);
                return;
            default:
                ie_2.b(this.target, view);
                return;
        }
    }
}
