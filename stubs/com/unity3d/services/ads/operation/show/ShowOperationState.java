// Stand-in for the Unity Ads SDK's show operation: reports a show's failure or completion to its listener.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    private final String placementId;
    private final IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void b(ShowOperationState state, String message) {
        state.listener.onUnityAdsShowFailure(state.placementId, UnityAds.UnityAdsShowError.NOT_READY, message);
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
        state.listener.onUnityAdsShowComplete(state.placementId, completionState);
    }
}
