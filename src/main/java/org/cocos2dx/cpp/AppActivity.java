/*
 * Hands the activity to the engine, platform, ad, purchase, analytics, remote-config and social
 * helpers as it is created, then passes them lifecycle events, the back key, activity results and
 * permission results. onCreate registers the network receiver and onDestroy unregisters it, so the
 * two must stay paired. Notification intents go to platform both when the activity is created and
 * when a new intent arrives.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.cocos2dx.Tools.Shared;
import org.cocos2dx.Tools.VGRes;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ModuleRefactorPatch;

import app.ads4.SdkManager;
import app.core2.BaseApplication;
import app.facebook.FacebookBridge;
import app.network.AdIdStore;
import app.network.NetworkChangeReceiver;
import com.belvalix.google.RedFirebaseAnalytics;
import com.belvalix.iap.IAPUtils;
import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.b.AdSourceUtils;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import common.CallNative;
import common.platform;
import logging.Logger2;
import referrer.ChannelConfig;
import remoteconfig.ConfigHolder;
import sdk.RemoteConfigHolder;

/**
 * The game's activity: sets up the Java side of the engine's bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    protected boolean bLogEable = true;
    public int openType = 0;
    /**
     * Registered for connectivity broadcasts in onCreate; onDestroy needs this same instance to
     * unregister it.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver() {
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.InitShared(this, getPreferences(MODE_PRIVATE));
        VGRes.InitResourceHelper(this);
        ModuleRefactorPatch.mActivity = this;
        // Stays 0 when the launching intent carries no openType extra.
        openType = getIntent().getIntExtra("openType", 0);
        Logger2.appContext = getApplicationContext();
        platform.init(this);
        SdkManager.activity = this;
        AdIdStore.activity = this;
        AdIdStore.enabled = true;
        ChannelConfig.activity = this;
        AdUtils.setActivity(this);
        AdSourceUtils.init(this);
        RedFirebaseAnalytics.init(this);
        RemoteConfigHolder.configHolder = ConfigHolder.getInstance(this);
        FacebookBridge.activity = this;
        FacebookBridge.initData();
        // Handles the intent that created the activity; intents sent to the running activity
        // arrive through onNewIntent instead.
        platform.handleNotificationIntent(getIntent());
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one rather than the
        // launch intent.
        setIntent(intent);
        platform.handleNotificationIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseApplication) getApplication()).onEnterForeground();
        AdUtils.onResume();
        IAPUtils.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdUtils.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdUtils.onStop();
    }

    @Override
    protected void onDestroy() {
        AdUtils.onDestroy();
        IAPUtils.getInstance().onDestroy();
        // Unregisters before super.onDestroy; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The ad helper sees the key first; the default back action runs only when it reports that
        // it did not handle the key.
        if (!AdUtils.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the saved-game picker that platform.showSavedGameUI opens.
        if (requestCode == 0 && data != null && data.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
            // Only the picked snapshot's unique name goes to the platform code, which loads the
            // save by that name.
            SnapshotMetadata metadata = data.getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
            platform.loadDefaultSnapshot(metadata.getUniqueName());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // False when the request was cancelled and grantResults is empty, or when the first
        // permission was refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 1) {
            // Code 1 stores 1 under the storage-permission key whatever granted holds; code 9001
            // passes the outcome to native code; other codes are ignored.
            ModuleRefactorPatch.platform_setIntForKey(ModuleRefactorPatch.SP_KEY_UserPermission_WriteExternalStorage, 1);
        } else if (requestCode == 9001) {
            CallNative.nativeNotificationPermissionResult(granted);
        }
    }
}
