// Stand-in for BidMachine: an ad shown in a view; the ad service is not here to show the rendered view.
package io.bidmachine;

import android.view.View;

public class ViewAdObject {
    public void setAdView(View view) {
    }
}
