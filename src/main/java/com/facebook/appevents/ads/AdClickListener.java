/*
 * Routes each click on the view it is attached to into AdUtils$1.onDebugButtonClick, passing that
 * view.
 */
package com.facebook.appevents.ads;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AdUtils$1.onDebugButtonClick(view);
    }
}
