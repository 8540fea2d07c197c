// Stand-in for the Mintegral bidding interstitial: loads from a non-empty bid token; a show reports shown, then closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        handler.post(() -> {
            if (token == null || token.isEmpty() || ids.getUnitId().isEmpty()) {
                listener.onResourceLoadFail(ids, "nothing to load");
                return;
            }
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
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
            // No ad appears in this stub; shown and closed come back to back, unlike the Mintegral
            // SDK, which reports the close on dismissal.
            listener.onAdShow(ids);
            listener.onAdClose(ids, new RewardInfo(false));
        });
    }
}
