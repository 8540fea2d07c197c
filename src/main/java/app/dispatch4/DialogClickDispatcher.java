package app.dispatch4;

import android.content.DialogInterface;

import yads.o90;

/**
 * Dialog click listener forwarding to o90.b or o90.a, depending on kind.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any nonzero kind selects o90.a; only kind 0 selects o90.b.
        if (this.kind != 0) {
            o90.a(dialog, which);
        } else {
            o90.b(dialog, which);
        }
    }
}
