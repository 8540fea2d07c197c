/*
 * Sets up the Pangle (PAG) SDK for the app. It builds a config from the app id held in idList,
 * with multi-process support and debug logging off, and passes it to PAGSdk.init. Setup finishes
 * asynchronously, and the ad adapters check PAGSdk.isInitSuccess before each load instead of
 * waiting on this callback.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterPangle extends AdPlatformAdapter {

    private PAGConfig buildConfig(Context ctx) {

        // idList comes from the base class, so buildConfig must run after super.init has set it.
        PAGConfig pangleConfig = new PAGConfig.Builder()
                .appId(idList)
                //个性化广告同意设置
                .setPAConsent(1)
                //不支持多进程
                .supportMultiProcess(false).debugLog(false).build();

        return pangleConfig;
    }

    //开关控制台log 输出
    public static void turnOnPangleDebugModeLog(boolean enabled) {
        // A static switch for the SDK console log, set apart from the debugLog(false) in the built
        // config.
        PAGConfig.debugLog(enabled);
    }

    @Override
    public void init(Activity activity, int platform, String idId) {
        super.init(activity, platform, idId);

        PAGConfig pangleConfig = buildConfig(activity.getApplicationContext());

        // Passing the application context keeps the SDK from holding a reference to the Activity.
        PAGSdk.init(activity.getApplicationContext(), pangleConfig, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                PAGSdk.isInitSuccess();
                PAGSdk.getSDKVersion();
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }
}
