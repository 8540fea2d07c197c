// Stand-in for a Pangle banner ad: a load for a non-empty slot id gives a plain view of the asked size.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * A grey placeholder View stands in for the creative; loadAd fails with 40006 unless PAGSdk is
 * initialised and the slot id non-empty; win and loss do nothing, whereas Pangle reports the bid
 * outcome.
 */
public class PAGBannerAd {
    private final PAGBannerSize size;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private PAGBannerAdInteractionListener listener;
    private View bannerView;

    private PAGBannerAd(PAGBannerSize size) {
        this.size = size;
        // The price a bid offers is a setting (system property pangle.bid.price); without it the ad carries none.
        String price = System.getProperty("pangle.bid.price");
        if (price != null) {
            mediaExtraInfo.put("price", Double.valueOf(price));
        }
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!PAGSdk.isInitSuccess() || slotId == null || slotId.isEmpty()) {
                listener.onError(40006, "no slot to load: " + slotId);
            } else {
                listener.onAdLoaded(new PAGBannerAd(request.size));
            }
        });
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (bannerView == null) {
            bannerView = new View(PAGSdk.getContext());
            float density = PAGSdk.getContext().getResources().getDisplayMetrics().density;
            bannerView.setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
            bannerView.setBackgroundColor(0xFF808080);
            bannerView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return bannerView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void win(float price) {
    }

    public void loss(float price, String reason, String winner) {
    }

    public void destroy() {
        listener = null;
        bannerView = null;
    }
}
