// Stand-in for the Moloco SDK's Unity bridge show callback.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onAdShowFailed(String adUnitId, String message);

    void onAdShowSuccess(String adUnitId);

    void onAdHidden(String adUnitId);

    void onAdClicked(String adUnitId);
}
