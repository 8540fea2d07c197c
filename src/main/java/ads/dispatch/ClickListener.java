/*
 * A view click listener that passes the clicked view and a stored Function1 to a handler picked by
 * kind. Kinds 0 to 7 call static dh methods, and any other kind calls q90.a instead, so the same
 * listener type serves two handler classes.
 */
package ads.dispatch;

import android.view.View;

import com.inmobi.media.dh;

import functions.Function1;

import yads.q90;

public final class ClickListener implements View.OnClickListener {
    public final Function1 target;
    public final int kind;

    public ClickListener(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 map in order to the dh methods lettered a through h, so for example kind 2
        // calls dh.c. Negative values and values of 8 and up reach q90.a.
        switch (this.kind) {
            case 0:
                dh.a(this.target, view);
                return;
            case 1:
                dh.b(this.target, view);
                return;
            case 2:
                dh.c(this.target, view);
                return;
            case 3:
                dh.d(this.target, view);
                return;
            case 4:
                dh.e(this.target, view);
                return;
            case 5:
                dh.f(this.target, view);
                return;
            case 6:
                dh.g(this.target, view);
                return;
            case 7:
                dh.h(this.target, view);
                return;
            default:
                q90.a(this.target, view);
                return;
        }
    }
}
