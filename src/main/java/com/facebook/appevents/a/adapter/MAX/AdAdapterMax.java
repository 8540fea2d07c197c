/*
 * Initializes the AppLovin SDK with MAX as the mediation provider. After initialization, it passes
 * a list of ad unit ids obtained from native code to the SDK's disable_b2b_ad_unit_ids extra
 * parameter. If the native call returns null or an empty string, it tries once more after one
 * second and then stops without reporting anything. Muting is applied both to the base adapter and
 * to the SDK settings.
 */
package com.facebook.appevents.a.adapter.MAX;

import android.app.Activity;
import android.os.Handler;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterMax extends AdPlatformAdapter {
  public static void setupPoolDisableCache(AdAdapterMax adAdapterMax) {
    adAdapterMax.setupAppLovinPoolDisableCache();
  }

  /**
   * Implemented in native code. A null or empty result means there are no ids to pass.
   */
  private native String getAppLovinPoolAdIds();


  public static void retrySetupPoolDisableCache( AdAdapterMax adAdapterMax) {
    adAdapterMax.retrySetupAppLovinPoolDisableCache();
  }

  /**
   * Second and final attempt. Nothing further is scheduled if the ids are still missing.
   */
  private void retrySetupAppLovinPoolDisableCache() {
    final String disableIds = getAppLovinPoolAdIds();
    if (disableIds != null && !disableIds.isEmpty()) {
      AppLovinSdk.getInstance(activity).getSettings().setExtraParameter("disable_b2b_ad_unit_ids", disableIds);
    }
  }

  private void setupAppLovinPoolDisableCache() {
    final String disableIds = getAppLovinPoolAdIds();
    if (disableIds != null && !disableIds.isEmpty()) {
      AppLovinSdk.getInstance(activity).getSettings().setExtraParameter("disable_b2b_ad_unit_ids", disableIds);
    } else {
      // Ids not available yet: try once more after a second
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          retrySetupPoolDisableCache(AdAdapterMax.this);
        }
      }, 1000);
    }
  }

  @Override
  public void init(final Activity context, final int platformID, final String adsSetting) {
    super.init(context, platformID, adsSetting);

    // adsSetting is passed to the builder as the SDK key.
    AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(adsSetting, context).setMediationProvider("max").build();
    AppLovinSdk.getInstance(context).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
      @Override
      public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The ids are set only after initialization completes, not during init.
        setupPoolDisableCache( AdAdapterMax.this);
      }
    });
  }

  @Override
  public void setMuteAd(boolean isMute) {
    super.setMuteAd(isMute);
    // Keeps the SDK mute setting in step with the base adapter's flag.
    AppLovinSdk.getInstance(activity).getSettings().setMuted(isMute);
  }
}
