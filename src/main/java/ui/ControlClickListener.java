/*
 * Click listener bound to an f_2 view: mode 1 calls the static f_2.a, and mode 0 and every other
 * mode call z() on the same instance.
 */
package ui;

import android.view.View;

import io.bidmachine.iab.vast.activity.f_2;

public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final f_2 activity;

    public ControlClickListener(f_2 activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.z();
                return;
            case 1:
                // Only mode 1 reaches f_2.a; the remaining modes share the z() path.
                f_2.a(this.activity);
                return;
            default:
                this.activity.z();
                return;
        }
    }
}
