// Stand-in for a Fyber Marketplace ad spot: a request answers its request listener after the call returns, with success when the SDK is initialised and the spot id is not empty.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private final List<InneractiveUnitController> unitControllers = new ArrayList<>();
    private RequestListener requestListener;
    private InneractiveUnitController selected;
    private boolean destroyed;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        controller.spot = this;
        unitControllers.add(controller);
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    /**
     * This stub fetches no ad: it succeeds with the first unit controller added once the SDK is
     * initialised and the spot id is non-empty, unlike the Fyber SDK, which requests a network ad.
     */
    public void requestAd(InneractiveAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || requestListener == null) {
                return;
            }
            if (!InneractiveAdManager.wasInitialized()) {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
            } else if (request.spotId == null || request.spotId.isEmpty() || unitControllers.isEmpty()) {
                requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.INVALID_INPUT);
            } else {
                selected = unitControllers.get(0);
                requestListener.onInneractiveSuccessfulAdRequest(this);
            }
        });
    }

    public InneractiveUnitController getSelectedUnitController() {
        return selected;
    }

    public boolean isReady() {
        return selected != null && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        requestListener = null;
    }
}
