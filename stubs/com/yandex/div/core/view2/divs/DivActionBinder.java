// Stand-in for the Yandex Div SDK's action binder: called members only; no div actions run here.
package com.yandex.div.core.view2.divs;

import android.view.View;

import actions.ActionBinding;

public final class DivActionBinder {
    private DivActionBinder() {
    }

    /** Long-click handler: with no div actions bound here, the long click is left unconsumed. */
    public static boolean d(ActionBinding binding, View view) {
        return false;
    }
}
