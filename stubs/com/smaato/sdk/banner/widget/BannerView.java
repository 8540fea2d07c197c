// Stand-in for the Smaato banner view: a plain grey view that loads once the SDK has a publisher id and the ad space id is not empty.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.SmaatoSdk;

/**
 * Unlike Smaato's banner, this grey view fetches no ad: after a main-loop post it reports loaded
 * whenever the publisher id and ad space id are non-empty, and it ignores the reload interval.
 */
public class BannerView extends FrameLayout {
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF808080);
        setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(this);
            }
        });
    }

    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void loadAd(String adSpaceId, BannerAdSize size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener == null) {
                return;
            }
            String publisherId = SmaatoSdk.getPublisherId();
            if (publisherId == null || publisherId.isEmpty() || adSpaceId == null || adSpaceId.isEmpty()) {
                eventListener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
            } else {
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (size.width * density));
                setMinimumHeight((int) (size.height * density));
                eventListener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
