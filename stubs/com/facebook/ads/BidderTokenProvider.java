// Stand-in for Meta Audience Network: the bidder token that a bid request carries, built from the app and the time.
package com.facebook.ads;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        String token = context.getPackageName() + ":" + System.currentTimeMillis();
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
