/*
 * Under Robolectric, these methods replace the native methods of AdJniHelper, through which ad
 * results reach the game engine, so tests run without loading the native library. Each replaced
 * method does nothing but pass NativeCalls.record a key of the form class-dot-method, followed by
 * its arguments in declared order. Tests then check those records. The replacement applies only to
 * tests whose Robolectric configuration lists this class.
 */
package shadows;

import com.facebook.appevents.ads.AdJniHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records each call into AdJniHelper's natives (the engine hearing an ad result) in NativeCalls. */
@Implements(AdJniHelper.class)
public class ShadowAdJniHelper {

    @Implementation
    protected static void nativeOnVideoAdRewardGot(String valueName, String currency) {
        NativeCalls.record("AdJniHelper.nativeOnVideoAdRewardGot", valueName, currency);
    }

    @Implementation
    protected static void nativeOnPauseGameByAd(String closeTime, String adtype) {
        NativeCalls.record("AdJniHelper.nativeOnPauseGameByAd", closeTime, adtype);
    }

    @Implementation
    protected static void nativeOnAdStartLoading(String adUnitId) {
        NativeCalls.record("AdJniHelper.nativeOnAdStartLoading", adUnitId);
    }

    @Implementation
    protected static void nativeOnAdLoaded(String adUnitId) {
        NativeCalls.record("AdJniHelper.nativeOnAdLoaded", adUnitId);
    }

    @Implementation
    protected static void nativeOnAdShow(String adUnitId, String adType) {
        NativeCalls.record("AdJniHelper.nativeOnAdShow", adUnitId, adType);
    }

    @Implementation
    protected static void nativeOnAdLoadError(String adUnitId, boolean isNoFill, String errMsg) {
        // The boolean isNoFill reaches record boxed as a Boolean, between the two strings.
        NativeCalls.record("AdJniHelper.nativeOnAdLoadError", adUnitId, isNoFill, errMsg);
    }

    @Implementation
    protected static void nativeCallbackOnPriceReady(String adUnitId, float price) {
        // The float price is recorded boxed as a Float.
        NativeCalls.record("AdJniHelper.nativeCallbackOnPriceReady", adUnitId, price);
    }

    @Implementation
    protected static void nativeOnAdmobPaidEvent(String valueMicros, String currencyCode, float precisionType) {
        // Unlike its neighbours, precisionType is a float, so it is recorded as a Float rather
        // than text.
        NativeCalls.record("AdJniHelper.nativeOnAdmobPaidEvent", valueMicros, currencyCode, precisionType);
    }

    @Implementation
    protected static void nativeCallbackOnPriceError(String adUnitId, String errMsg) {
        NativeCalls.record("AdJniHelper.nativeCallbackOnPriceError", adUnitId, errMsg);
    }

    @Implementation
    protected static void nativeOnGotQueryInfo(String adUnitId, String queryInfo) {
        NativeCalls.record("AdJniHelper.nativeOnGotQueryInfo", adUnitId, queryInfo);
    }

    @Implementation
    protected static void nativeOnAdClosed(String adType, String orientation) {
        NativeCalls.record("AdJniHelper.nativeOnAdClosed", adType, orientation);
    }

    /**
     * A native with no arguments is recorded as its key alone.
     */
    @Implementation
    protected static void nativeUpdateGDPRConsent() {
        NativeCalls.record("AdJniHelper.nativeUpdateGDPRConsent");
    }
}
