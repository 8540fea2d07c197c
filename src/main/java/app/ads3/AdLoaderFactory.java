/*
 * Turns an ad format into a Google Ad Manager adapter object and reports the Mobile Ads SDK
 * version. The stored variant chooses one of three creation paths. createAd routes by variant to a
 * private method that matches the format to a banner, interstitial or rewarded adapter. That
 * method passes the same variant number on to the adapter, which uses it to pick its request
 * builder and listener wiring. All fields are final, so a factory's behaviour is fixed at
 * construction.
 */
package app.ads3;

import adnetwork.AdRequestContext;
import adnetwork.AdUnitParams;
import adnetwork.NetworkAd;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import io.bidmachine.AdsFormat;

import versioning.SdkVersion;

public final class AdLoaderFactory {

    /**
     * Variants 0 and 1 pick their own creation path. Any other value, negative ones included,
     * falls to the path that tags adapters with 2.
     */
    public final int variant;
    public final SdkVersion version;
    public final int networkId;

    public AdLoaderFactory(int networkId, SdkVersion version, int variant) {
        this.variant = variant;
        this.networkId = networkId;
        this.version = version;
    }

    /**
     * Plain and 320x50 banners get AdSize.BANNER, 728x90 gets LEADERBOARD and 300x250 gets
     * MEDIUM_RECTANGLE. All three interstitial formats share one adapter type, and all three
     * rewarded formats another. Any other format returns null, so callers must handle a null ad.
     * Every adapter built here is tagged with variant 0.
     */
    private NetworkAd createAdVariant0(AdRequestContext requestContext, AdsFormat adsFormat, AdUnitParams params) {
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.BANNER, 0);
            case Banner_728x90:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.LEADERBOARD, 0);
            case Banner_300x250:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.MEDIUM_RECTANGLE, 0);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdapter(requestContext, adsFormat, params, 0);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdapter(requestContext, adsFormat, params, 0);
            default:
                return null;
        }
    }

    /**
     * Same format-to-adapter mapping as the variant 0 path, but every adapter is tagged 1. That
     * tag makes BannerAdapter build its request through gamalt.RequestBuilder.
     */
    private NetworkAd createAdVariant1(AdRequestContext requestContext, AdsFormat adsFormat, AdUnitParams params) {
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.BANNER, 1);
            case Banner_728x90:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.LEADERBOARD, 1);
            case Banner_300x250:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.MEDIUM_RECTANGLE, 1);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdapter(requestContext, adsFormat, params, 1);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdapter(requestContext, adsFormat, params, 1);
            default:
                return null;
        }
    }

    /**
     * Same mapping with tag 2, which makes BannerAdapter build its request through
     * gamextra.RequestBuilder. This path is reached for every variant other than 0 or 1.
     */
    private NetworkAd createAdVariant2(AdRequestContext requestContext, AdsFormat adsFormat, AdUnitParams params) {
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.BANNER, 2);
            case Banner_728x90:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.LEADERBOARD, 2);
            case Banner_300x250:
                return new BannerAdapter(requestContext, adsFormat, params, AdSize.MEDIUM_RECTANGLE, 2);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdapter(requestContext, adsFormat, params, 2);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdapter(requestContext, adsFormat, params, 2);
            default:
                return null;
        }
    }

    /**
     * Example: a factory made with variant 1, given Banner_728x90, yields a BannerAdapter with
     * LEADERBOARD size and variant 1. A factory with variant 7 yields the same adapter tagged 2.
     * Formats outside the ten handled ones give null.
     */
    public final NetworkAd createAd(AdRequestContext requestContext, AdsFormat adsFormat, AdUnitParams params) {
        NetworkAd createAdVariant0;
        switch (variant) {
            case 0:
                createAdVariant0 = createAdVariant0(requestContext, adsFormat, params);
                break;
            case 1:
                createAdVariant0 = createAdVariant1(requestContext, adsFormat, params);
                break;
            default:
                createAdVariant0 = createAdVariant2(requestContext, adsFormat, params);
                break;
        }
        return createAdVariant0;
    }

    /**
     * Queries MobileAds.getVersion on each call and copies major, minor and micro into a new
     * SdkVersion. All three branches do the same, so the result does not depend on the variant,
     * and the version field is not consulted.
     */
    public final SdkVersion getSdkVersion() {
        switch (variant) {
            case 0:
            default:
                VersionInfo versionInfo = MobileAds.getVersion();
                return new SdkVersion(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(), versionInfo.getMicroVersion());

            case 1:
                VersionInfo currentVersion = MobileAds.getVersion();
                return new SdkVersion(currentVersion.getMajorVersion(), currentVersion.getMinorVersion(), currentVersion.getMicroVersion());

            case 2:
                VersionInfo mobileAdsVersion = MobileAds.getVersion();
                return new SdkVersion(mobileAdsVersion.getMajorVersion(), mobileAdsVersion.getMinorVersion(), mobileAdsVersion.getMicroVersion());
        }
    }

}
