/*
 * Click listener that binds an ns1 target and a y90 value, passing both plus the clicked view to a
 * static ns1 method.
 */
package app.dispatch4;

import android.view.View;

import yads.ns1;
import yads.y90;

/**
 * Click listener forwarding to ns1.a or ns1.b, depending on kind.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final ns1 target;
    public final y90 extra;
    public final int kind;

    public ClickDispatcher(ns1 target, y90 extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches ns1.a; any other kind, e.g. 1 or -1, goes to ns1.b.
        if (this.kind == 0) {
            ns1.a(this.target, this.extra, view);
        } else {
            ns1.b(this.target, this.extra, view);
        }
    }
}
