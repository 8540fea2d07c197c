/*
 * Adapts the Google Ad Manager SDK to the network adapter contract. It picks an ad class for each
 * requested format, initializes the SDK, reports whether the SDK is both configured and linkable,
 * and reports its version. createAd only builds objects; loading and showing happen later on the
 * returned ad.
 */
package ads.gam;

import work.AdNetworkListener;

import adapter.NetworkAdapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import common.Version;

import network.NetworkAd;
import network.NetworkParams;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import session.AdSession;

public final class GamAdapter extends NetworkAdapter {

    public GamAdapter(int position, Version iabVendor) {
        super(position, iabVendor);
    }

    @Override
    public final NetworkAd createAd(AdSession de, NetworkParams v, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdNetworkListener listener) {
        // Each banner format gets a fixed AdSize, with Banner and Banner_320x50 sharing BANNER;
        // every interstitial variant maps to one class and every rewarded variant to another.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50: {
                return new GamBannerAd(de, v, adsFormat, adUnit, listener, AdSize.BANNER);
            }
            case Banner_300x250: {
                return new GamBannerAd(de, v, adsFormat, adUnit, listener, AdSize.MEDIUM_RECTANGLE);
            }
            case Banner_728x90: {
                return new GamBannerAd(de, v, adsFormat, adUnit, listener, AdSize.LEADERBOARD);
            }
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo: {
                return new GamInterstitialAd(de, v, adsFormat, adUnit, listener);
            }
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo: {
                return new GamRewardedAd(de, v, adsFormat, adUnit, listener);
            }
        }
        // Formats not listed fall through to null, so callers must treat null as unsupported.
        return null;
    }

    @Override
    public final void initSdk(Context context) {
        MobileAds.initialize(context);
    }

    @Override
    public final boolean isSdkAvailable(Context context) {
        // Availability needs two conditions in order: a non-empty application id in the manifest
        // metadata, then SDK classes that link. If either fails, the result stays false.
        boolean sdkConfigured = false;
        boolean isPresent = false;
        try {
            // A failed package lookup is caught below and counts as not configured.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (bundle != null) {
                String app_id = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                sdkConfigured = !TextUtils.isEmpty(app_id);
            }
        } catch (Exception e) {

        }
        if (sdkConfigured) {
            try {
                // Reading a static field of the SDK checks that its classes are linked.
                int probe = AdManagerAdView.b;
                isPresent = true;
            } catch (Exception | LinkageError e) {

            }
        }
        return isPresent;
    }

    @Override
    public final Version getVersion() {
        VersionInfo sdkVersion = MobileAds.getVersion();
        return new Version(sdkVersion.getMajorVersion(), sdkVersion.getMinorVersion(), sdkVersion.getMicroVersion());
    }
}
