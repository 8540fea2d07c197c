// Stand-in for BidMachine: an ad shown in a view, which holds the rendered view.
package io.bidmachine;

import android.view.View;

public class ViewAdObject {
    public View adView;

    public void setAdView(View view) {
        this.adView = view;
    }
}
