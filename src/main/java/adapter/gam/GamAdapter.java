/*
 * Google Ad Manager network adapter: it maps an ads format to a banner, interstitial or rewarded
 * ad object, starts the Mobile Ads SDK and reports its version. isConfigured needs both an
 * application id in the app's manifest metadata and the SDK classes being loadable at runtime.
 * createAd returns null for any format it does not handle, so callers must check the result.
 */
package adapter.gam;

import work.VastAdInfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import core.AdLifecycle;

import network.NetworkAdapter;

import version.SdkVersion;

import waterfall.ComponentRequest;
import waterfall.WaterfallAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class GamAdapter extends NetworkAdapter {

    @Override
    public WaterfallAd createAd(
        AdLifecycle lifeCycle,
        ComponentRequest componentRequest,
        AdsFormat adsFormat,
        Waterfall.Configuration.AdUnit adUnit,
        VastAdInfo info
    ) {
        // Banner and Banner_320x50 share BANNER, 728x90 maps to LEADERBOARD and 300x250 to
        // MEDIUM_RECTANGLE; every interstitial and rewarded variant shares one class each.
        return switch (adsFormat) {
            case Banner, Banner_320x50       -> new GamBannerAd(lifeCycle, componentRequest, adsFormat, adUnit, info, AdSize.BANNER);
            case Banner_728x90               -> new GamBannerAd(lifeCycle, componentRequest, adsFormat, adUnit, info, AdSize.LEADERBOARD);
            case Banner_300x250              -> new GamBannerAd(lifeCycle, componentRequest, adsFormat, adUnit, info, AdSize.MEDIUM_RECTANGLE);
            case Interstitial, InterstitialStatic, InterstitialVideo -> new GamInterstitialAd(lifeCycle, componentRequest, adsFormat, adUnit, info);
            case Rewarded, RewardedStatic, RewardedVideo -> new GamRewardedAd(lifeCycle, componentRequest, adsFormat, adUnit, info);
            default -> null;
        };
    }

    @Override
    public void initialize(Context context) {
        // Starts the SDK without a completion listener, so this returns before initialization
        // finishes.
        MobileAds.initialize(context);
    }

    @Override
    public boolean isConfigured(Context context) {
        try {
            // Looking up the app's own package can throw; any exception here counts as not
            // configured.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // A missing metadata bundle and an empty application id key both count as not
            // configured.
            if (bundle == null || TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID"))) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // Reading an SDK field confirms the GAM classes are available at runtime.
        try {
            int resultId = AdManagerAdView.b;
        } catch (Throwable e) {
            // Linkage errors are caught as well, so missing SDK classes are turned into false.
            return false;
        }
        return true;
    }

    @Override
    public SdkVersion getVersion() {
        // Only the major, minor and micro parts are carried into SdkVersion.
        VersionInfo versionInfo = MobileAds.getVersion();
        return new SdkVersion(
            versionInfo.getMajorVersion(),
            versionInfo.getMinorVersion(),
            versionInfo.getMicroVersion()
        );
    }

    public GamAdapter(int version, SdkVersion sdkVersion) {
        super(version, sdkVersion);
    }
}
