// Stand-in for the Mintegral banner view: a plain grey view that loads from a non-empty bid token.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids = new MBridgeIds("", "");
    private BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
        // This stub shows only a grey box, unlike the Mintegral SDK, which renders the ad creative
        // won by the bid.
        setBackgroundColor(0xFF808080);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ids);
            }
        });
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (token == null || token.isEmpty() || ids.getUnitId().isEmpty()) {
                listener.onLoadFailed(ids, "nothing to load");
            } else {
                listener.onLoadSuccessed(ids);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
