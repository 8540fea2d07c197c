// Stand-in for a Mintegral bid answer: its price and the token that loads the ad.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String price;
    private final String token;

    BidResponsed(String price, String token) {
        this.price = price;
        this.token = token;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return token;
    }

    /**
     * Sends nothing, unlike the Mintegral SDK.
     */
    public void sendWinNotice(Context context) {
    }

    public void sendLossNotice(Context context, BidLossCode code) {
    }
}
