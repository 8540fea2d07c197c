// Stand-in for a Pangle rewarded ad: loads for a non-empty slot id; a show reports showed, the reward, then dismissed.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.Map;

public class PAGRewardedAd {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private PAGRewardedAdInteractionListener listener;

    private PAGRewardedAd() {
        // The price a bid offers is a setting (system property pangle.bid.price); without it the ad carries none.
        String price = System.getProperty("pangle.bid.price");
        if (price != null) {
            mediaExtraInfo.put("price", Double.valueOf(price));
        }
    }

    public static void loadAd(String slotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        handler.post(() -> {
            if (!PAGSdk.isInitSuccess() || slotId == null || slotId.isEmpty()) {
                listener.onError(40006, "no slot to load: " + slotId);
            } else {
                listener.onAdLoaded(new PAGRewardedAd());
            }
        });
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is displayed and onUserEarnedRewardFail is never called; Pangle shows the ad in the
     * activity.
     */
    public void show(Activity activity) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdShowed();
                listener.onUserEarnedReward(new PAGRewardItem());
                listener.onAdDismissed();
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(float price) {
    }

    public void loss(float price, String reason, String winner) {
    }
}
