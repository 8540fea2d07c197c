/*
 * Declares the Java entry points of a native library. The static native methods are implemented in
 * native code, so calling one before the library that implements it is loaded throws
 * UnsatisfiedLinkError. The three static wrappers hand load errors, closes and query-info failures
 * to their native counterparts with the arguments unchanged.
 */
package com.facebook.appevents.ads;

public class AdJniHelper {

    /**
     * Passes the arguments through in the same order. Nothing is checked or caught here, so any
     * exception the native call raises reaches the caller.
     */
    public static void onAdLoadErrorSafe(String adUnitId, boolean isNoFill, String errMsg) {
        AdJniHelper.nativeOnAdLoadError(
                adUnitId,
                isNoFill,
                errMsg
        );
    }

    /**
     * The arguments are positional, so adUnitId fills the native parameter declared as adType and
     * errMsg fills the one declared as orientation.
     */
    public static void onAdClosedSafe(String adUnitId, String errMsg) {
        AdJniHelper.nativeOnAdClosed(
                adUnitId,
                errMsg
        );
    }

    public static void nativeOnGotQueryInfoFailedSafe(String adUnitId) {
        AdJniHelper.nativeOnGotQueryInfoFailed(adUnitId);
    }

    public static native void onSdkAdContinue(String action);

    public static native void nativeOnVideoAdRewardGot(String valueName, String currency);

    public static native void nativeOnPauseGameByAd(String closeTime, String adtype);

    public static native void nativeOnAdStartLoading(String adUnitId);

    public static native void nativeOnAdLoaded(String adUnitId);

    public static native void nativeCallbackOnNetworkInfo(String adUnitId, String infoType);

    public static native void nativeOnAdShow(String adUnitId, String adType);

    public static native void nativeOnAdClicked(String adUnitId, String adType);

    public static native void nativeOnAdLoadError(String adUnitId, boolean isNoFill, String errMsg);

    public static native void nativeCallbackOnGotRealEcpm(String adUnitId, float ecpm);

    public static native void nativeCallbackOnPriceReady(String adUnitId, float price);
    public static native void nativeCallbackOnGotEncryptCPM(String adUnitId, String price);

    /**
     * The value and currency arrive as strings, while precisionType is passed as a float.
     */
    public static native void nativeOnAdmobPaidEvent(String valueMicros, String currencyCode, float precisionType);

    public static native void nativeCallbackOnPriceError(String adUnitId, String errMsg);

    public static native void nativeOnGotQueryInfo(String adUnitId, String queryInfo);

    public static native void nativeOnGotQueryInfoFailed(String adUnitId);

    /**
     * Parameter names here differ from the other callbacks, which take a unit id first; callers
     * must follow this order.
     */
    public static native void nativeOnAdClosed(String adType, String orientation);

    public static native void nativeOnChangeLoadedState2Failed(String adType, String adOrientation);

    public static native void nativeUpdateGDPRConsent();
}
