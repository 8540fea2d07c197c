// Stand-in for the Moloco SDK's shrunk internal com.moloco.sdk.internal.a_2: acts on the layout once it gets attached.
package com.moloco.sdk.internal;

import android.view.View;

public class a_2 implements View.OnAttachStateChangeListener {
    private final View view;
    private final b_2 entry;
    private final View host;

    public a_2(View view, b_2 entry, View host) {
        this.view = view;
        this.entry = entry;
        this.host = host;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        b_2.a(entry, host);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
