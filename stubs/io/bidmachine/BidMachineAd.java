// Stand-in for BidMachine: an ad with its publisher's listener.
package io.bidmachine;

import android.util.Log;

public class BidMachineAd {
    public AdListener<BidMachineAd> listener;

    public void log(String message) {
        Log.d("BidMachineAd", message);
    }
}
