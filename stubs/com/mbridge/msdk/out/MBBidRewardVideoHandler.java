// Stand-in for the Mintegral bidding rewarded video: loads from a non-empty bid token; a show reports shown, complete, then closed with the complete view as its reward.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MBBidRewardVideoHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        handler.post(() -> {
            if (token == null || token.isEmpty() || ids.getUnitId().isEmpty()) {
                listener.onVideoLoadFail(ids, "nothing to load");
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public void showFromBid() {
        handler.post(() -> {
            if (!ready) {
                listener.onShowFail(ids, "not ready");
                return;
            }
            ready = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            // This stub plays nothing and always reports a complete view, unlike the Mintegral
            // SDK, where completion depends on how the user watched.
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
