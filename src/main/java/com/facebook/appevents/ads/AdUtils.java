/*
 * Routes ad calls, keyed by a string uid, to per-ad AdAdapter objects and per-platform
 * AdPlatformAdapter objects held in static maps. init only records each uid's app key and integer
 * type. Adapters are built lazily on a single background worker, either through
 * initPlatformAdapters or when preload, bidQueryPrice or notifyAddRequestTiming first touch a uid,
 * and the outcome is reported through callbacks. Most per-ad operations are then posted to the
 * main looper, while activity lifecycle events fan out to every registered adapter. A few helpers
 * post consent work to the main thread.
 */
package com.facebook.appevents.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Button;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.ironsource.G1_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import consent.ConsentFailureListener;
import consent.ConsentManager;
import consent.ConsentSuccessListener;
import app.ads4.SdkManager;
import logging.Logger2;

public class AdUtils {

    /**
     * Ad adapters by uid. Only initAdapterOnTask fills this map, on the worker thread, and it is
     * read from any thread, hence the concurrent map.
     */
    private static final Map<String, AdAdapter> mapAdapter = new ConcurrentHashMap<>();
    /**
     * Maps a uid to the (app key, integer type) pair recorded by init. It is a plain HashMap,
     * written on the caller's thread and read by the lazy-creation paths. A uid never passed to
     * init makes those paths fail on a null pair.
     */
    private static final Map<String, Pair<String, Integer>> adapterData = new HashMap<>();
    /**
     * Platform adapters keyed by the platform number derived from an ad type. Both put paths check
     * first, so there is at most one adapter per platform.
     */
    private static final Map<Integer, AdPlatformAdapter> mapPlatformAdapter = new ConcurrentHashMap<>();
    /**
     * One worker thread, so all creation tasks run one after another and the check-then-put steps
     * in the init helpers cannot interleave. At most 512 tasks wait. DiscardPolicy drops any
     * further task without an error, so its callbacks never run. The keep-alive time only affects
     * threads beyond the core one, so the worker stays.
     */
    private static final ExecutorService adInitThreadPool = new ThreadPoolExecutor(
            1,
            1,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(512),
            runnable -> new Thread(runnable, "AdUtils-Thread"),
            new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Adapter calls are posted here so that ad work runs on the UI thread, whichever thread calls
     * in.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set through setActivity. setDebugMode and getFacebookAdCacheDir throw NullPointerException
     * while it is null, and each adapter is initialized with whatever it holds when that adapter
     * is created.
     */
    public static Activity activity;

    /**
     * Platform adapters are resumed before ad adapters. onPause, onStop and onDestroy keep the
     * same order.
     */
    public static void onResume() {
        for (int key : mapPlatformAdapter.keySet()) {
            mapPlatformAdapter.get(key).onResume();
        }
        for (String key : mapAdapter.keySet()) {
            mapAdapter.get(key).onResume();
        }
    }

    public static void onPause() {
        for (int key : mapPlatformAdapter.keySet()) {
            mapPlatformAdapter.get(key).onPause();
        }
        for (String key : mapAdapter.keySet()) {
            mapAdapter.get(key).onPause();
        }
    }

    /**
     * Does nothing, so no adapter receives a start event.
     */
    public static void onStart() {
    }

    public static void onStop() {
        for (int key : mapPlatformAdapter.keySet()) {
            mapPlatformAdapter.get(key).onStop();
        }
        for (String key : mapAdapter.keySet()) {
            mapAdapter.get(key).onStop();
        }
    }

    public static void onDestroy() {
        for (int key : mapPlatformAdapter.keySet()) {
            mapPlatformAdapter.get(key).onDestroy();
        }
        for (String key : mapAdapter.keySet()) {
            mapAdapter.get(key).onDestroy();
        }
    }

    /**
     * Returns true as soon as any adapter reports that it consumed the back press, and later
     * adapters are not asked. Within each map the order follows hash map iteration, not
     * registration order.
     */
    public static boolean onBackPressed() {
        for (int key : mapPlatformAdapter.keySet()) {
            if (mapPlatformAdapter.get(key).onBackPressed()) {
                return true;
            }
        }
        for (String key : mapAdapter.keySet()) {
            if (mapAdapter.get(key).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only true has an effect: it adds a 200 by 100 pixel button over the content that opens the
     * AppLovin mediation debugger. Each true call adds another button, and false does not remove
     * an earlier one.
     */
    public static void setDebugMode(boolean debug) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (debug) {
                    Button debugButton = new Button(activity);
                    debugButton.setText("Show Applovin Debugger");
                    activity.addContentView(debugButton, new ViewGroup.LayoutParams(200, 100));
                    debugButton.setOnClickListener(view -> AppLovinSdk.getInstance(activity).showMediationDebugger());
                }
            }
        });
    }

    /**
     * Only platform adapters are muted, on the main thread. Adapters registered after the posted
     * task runs are not affected.
     */
    public static void setMuteAd(boolean mute) {
        mainHandler.post(() -> {
            for (int key : mapPlatformAdapter.keySet()) {
                AdPlatformAdapter platformAdapter = mapPlatformAdapter.get(key);
                if (platformAdapter != null) {
                    platformAdapter.setMuteAd(mute);
                }
            }
        });
    }

    /**
     * Only records the app key and type for uid; no adapter is built here. A second call for the
     * same uid replaces the pair, but an adapter already created keeps the values it was built
     * with.
     */
    public static void init(String appkey, String uid, int adPlatform) {
        long initTimestamp = System.currentTimeMillis();
        adapterData.put(uid, new Pair<>(appkey, adPlatform));
    }
    
    /**
     * Creation runs on the worker. If a platform adapter already exists for adPlatform, the call
     * has no effect, even with a different app key.
     */
    public static void initPlatformAdapters(int adPlatform, String appkey) {
        Logger2.log("initPlatformAdpters(android)_adPlatform:" + adPlatform + ", appId = " + appkey);
        adInitThreadPool.execute(() -> initPlatformAdapterIfAbsent(adPlatform, appkey));
    }
    
    /**
     * Same as the two-argument overload, except that extra is also passed to the platform
     * adapter's init.
     */
    public static void initPlatformAdapters(int adPlatform, String appkey, String extra) {
        Logger2.log("initPlatformAdpters(android)_adPlatform:" + adPlatform + ", appId = " + appkey + " extra = " + extra);
        adInitThreadPool.execute(() -> putPlatformAdapterIfAbsent(adPlatform, appkey, extra));
    }
    
    /**
     * At 300 or less available memory, as reported by Logger2, a load error is reported at once
     * and nothing loads. For an unknown uid, the adapter is first built on the worker from the
     * pair recorded by init. preloadAdOn then posts the preload, or reportPreloadErrorOn reports
     * "Platform not init" when that platform's adapter does not exist yet.
     */
    public static void preload(String uid) {
        if (Logger2.getAvailableMemory() <= 300) {
            AdJniHelper.onAdLoadErrorSafe(uid, false, "Low memory");
            return;
        }
        if (!mapAdapter.containsKey(uid)) {
            Pair<String, Integer> data = adapterData.get(uid);
            initAdapterTask(data.first, uid, data.second, () -> preloadAdOn(uid), () -> reportPreloadErrorOn(uid));
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(adapter::preload);
    }
    
    /**
     * Same flow as preload(uid), but extra is forwarded to the adapter. Both failure paths report
     * the same message.
     */
    public static void preload(String uid, String extra) {
        if (Logger2.getAvailableMemory() <= 300) {
            AdJniHelper.onAdLoadErrorSafe(uid, false, "Low memory");
            return;
        }
        if (!mapAdapter.containsKey(uid)) {
            Pair<String, Integer> data = adapterData.get(uid);
            initAdapterTask(data.first, uid, data.second, () -> preloadWithExtraOn(uid, extra), () -> reportPlatformNotInitOn(uid));
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.preload(extra));
    }
    
    /**
     * Runs on the worker only after initAdapterOnTask has found or registered uid, so the lookup
     * finds an adapter.
     */
    private static Void preloadWithExtraOn(final String uid, String extra) throws Exception {
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.preload(extra));
        return null;
    }
    
    /**
     * Unlike preload, show never builds a missing adapter. Instead it reports a close with an
     * empty second argument, so the caller is not left waiting.
     */
    public static void show(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("show", "error: not this ad id: " + uid);
            AdJniHelper.onAdClosedSafe(uid, "");
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.show());
    }

    /**
     * Banner calls for an unknown uid are only logged and nothing is reported back.
     */
    public static void showBanner(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("showBanner", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.showBanner());
    }

    public static void hideBanner(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("hideBanner", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.hideBanner());
    }

    /**
     * Returns true once the release is posted, not once it has run. The adapter stays in
     * mapAdapter, so later calls still reach it.
     */
    public static boolean release(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("release", "error: not this ad id: " + uid);
            return false;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.release());
        return true;
    }

    public static void showWithAlpha(String uid, float alpha) {
        if (!mapAdapter.containsKey(uid)) {
            log("showWithAlpha", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.showWithAlpha(alpha));
    }

    /**
     * Returns null when no platform adapter has been created for that number.
     */
    public static AdPlatformAdapter getAdPlatformAdapter(int adPlatform) {
        if (mapPlatformAdapter.containsKey(adPlatform)) {
            return mapPlatformAdapter.get(adPlatform);
        }
        return null;
    }

    /**
     * Like preload, builds a missing adapter first. Only adapters implementing IAdBidding are
     * asked for a price; any other adapter is logged and skipped.
     */
    public static void bidQueryPrice(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            Pair<String, Integer> data = adapterData.get(uid);
            initAdapterTask(data.first, uid, data.second, () -> queryBidPriceIfBidding(uid), () -> logBidQueryNotFound(uid));
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        if (adapter instanceof IAdBidding) {
            IAdBidding bidding = (IAdBidding) adapter;
            mainHandler.post(() -> bidding.bidQueryPrice());
        } else {
            log("bidQueryPrice", "error: not bidding ad: " + uid);
        }
    }

    /**
     * Callable run by initAdapterOnTask after the adapter exists. It repeats the IAdBidding check
     * because the uid's type may not be a bidding one.
     */
    private static Void queryBidPriceIfBidding(String uid) throws Exception {
        AdAdapter adapter = mapAdapter.get(uid);
        if (adapter instanceof IAdBidding) {
            IAdBidding bidding = (IAdBidding) adapter;
            mainHandler.post(bidding::bidQueryPrice);
        } else {
            log("bidQueryPrice", "error: not bidding ad: " + uid);
        }
        return null;
    }
    
    /**
     * No lazy creation here: win, loss and destruct notifications for an unknown uid are only
     * logged.
     */
    public static void bidNotifyWin(String uid, final float price) {
        if (!mapAdapter.containsKey(uid)) {
            log("bidNotifyWin", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        if (adapter instanceof IAdBidding) {
            IAdBidding bidding = (IAdBidding) adapter;
            mainHandler.post(() -> bidding.notifyWin(price));
        } else {
            log("bidNotifyWin", "error: not bidding ad");
        }
    }

    public static void bidNotifyLoss(String uid, final float lossPrice) {
        if (!mapAdapter.containsKey(uid)) {
            log("bidNotifyLoss", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        if (adapter instanceof IAdBidding) {
            IAdBidding bidding = (IAdBidding) adapter;
            mainHandler.post(() -> bidding.notifyLoss(lossPrice));
        } else {
            log("bidNotifyLoss", "error: not bidding ad");
        }
    }

    public static void destructCallback(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("destructCallback", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        if (adapter instanceof IAdBidding) {
            IAdBidding bidding = (IAdBidding) adapter;
            mainHandler.post(() -> bidding.destructCallback());
        } else {
            log("destructCallback", "error: not bidding ad");
        }
    }

    public static void nativeAdChoiceClicked(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("onNativeAdChoiceClicked", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.nativeAdChoiceClicked());
    }

    public static void nativeAdClicked(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("nativeAdClicked", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.nativeAdClicked());
    }

    public static void nativeAdClosed(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("nativeAdClosed", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.nativeAdClosed());
    }

    public static void nativeAdShow(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("nativeAdShow", "error: not this ad id: " + uid);
            return;
        }
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(() -> adapter.nativeAdShow());
    }

    /**
     * Runs on the calling thread, not the main looper, and returns an empty string for an unknown
     * uid.
     */
    public static String getNativeAdContent(String uid) {
        if (!mapAdapter.containsKey(uid)) {
            log("getNativeAdContent", "error: not this ad id: " + uid);
            return "";
        }
        AdAdapter adapter = mapAdapter.get(uid);
        return adapter.getNativeAdContentJson();
    }
    
    /**
     * Needs nativeInitGDPRCMP to have created the consent manager and SdkManager.activity to be
     * set. Otherwise the posted task returns without doing anything.
     */
    public static void nativeAutoShowGDPR() {
        Handler h = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (SdkManager.activity == null || SdkManager.consentManager == null)
                    return;

                G1_2 consentCallback = new G1_2(3);
                ConsentManager consentManager = SdkManager.consentManager;
                // The consent info update is requested only once per manager
                if (!consentManager.consentRequested) {
                    consentManager.consentRequested = true;
                    consentManager.consentInformation.requestConsentInfoUpdate(consentManager.activity, consentManager.params,
                            new ConsentSuccessListener(consentManager, consentCallback, 1),
                            new ConsentFailureListener(consentManager, consentCallback, 1));
                }
            }
        };
        h.post(r);
    }

    /**
     * Creates the shared ConsentManager on the main thread once SdkManager.activity is set. Later
     * calls leave an existing manager in place.
     */
    public static void nativeInitGDPRCMP(String rulesetId) {
        Handler h = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (SdkManager.activity == null)
                    return;
                if (SdkManager.consentManager != null)
                    return;
                SdkManager.consentManager = new ConsentManager(SdkManager.activity);
            }
        };
        h.post(r);
    }

    /**
     * Posts SdkManager.requestConsentInfo without the null checks that the other two consent
     * helpers make.
     */
    public static void nativeManualShowGDPR() {
        Handler h = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {
            @Override
            public void run() {
                SdkManager.requestConsentInfo();
            }
        };
        h.post(r);
    }
    
    /**
     * Callable run on the worker after the adapter for adAdapterUid exists. The platform adapter
     * is found from the adapter's type, and if there is none, no timing is generated and nothing
     * is reported.
     */
    private static Void generateRequestTimingOn(String adAdapterUid, int uid) throws Exception {
        AdAdapter adapter = mapAdapter.get(adAdapterUid);
        int adPlatform = AdPlatformAdapter.getAdPlatformForAdType(adapter.getAdType());
        AdPlatformAdapter platformAdapter = mapPlatformAdapter.get(adPlatform);
        if (platformAdapter != null) {
            platformAdapter.generateRequestTiming(adAdapterUid, uid);
        }
        return null;
    }
    
    /**
     * The whole lookup runs on the worker, so it waits behind tasks already queued there. Timing
     * generation itself also runs on the worker, not on the main looper.
     */
    public static void notifyAddRequestTiming(String adAdapterUid, int uid) {
        adInitThreadPool.execute(() -> generateRequestTimingOrInitOn(adAdapterUid, uid));
    }

    /**
     * Failure callback used when the platform adapter is missing; it reports the query-info
     * failure to the native side.
     */
    private static Void logQueryInfoFailed(String adAdapterUid) throws Exception {
        log("notifyAddRequestTiming", "error: not this ad id: " + adAdapterUid);
        AdJniHelper.nativeOnGotQueryInfoFailedSafe(adAdapterUid);
        return null;
    }

    private static Void preloadAdOn(String uid) throws Exception {
        AdAdapter adapter = mapAdapter.get(uid);
        mainHandler.post(adapter::preload);
        return null;
    }

    private static Void reportPreloadErrorOn(String uid) throws Exception {
        AdJniHelper.onAdLoadErrorSafe(uid, false, "Platform not init");
        return null;
    }

    private static Void reportPlatformNotInitOn(String uid) throws Exception {
        AdJniHelper.onAdLoadErrorSafe(uid, false, "Platform not init");
        return null;
    }

    private static Void logBidQueryNotFound(String uid) throws Exception {
        log("bidQueryPrice", "error: not this ad id: " + uid);
        return null;
    }

    /**
     * Shares the single worker with adapter creation, so the task runs after the creation tasks
     * queued before it. It is silently dropped when 512 tasks are already waiting.
     */
    public static void runTaskInThread(Runnable task) {
        adInitThreadPool.execute(task);
    }

    public static void setActivity(Activity act) {
        activity = act;
    }

    public static String getFacebookAdCacheDir() {
        return activity.getCacheDir().getAbsolutePath();
    }

    /**
     * Prefixes every message with the class name and the calling method.
     */
    private static void log(String method, String content) {
        Logger2.log("AdUtils " + method + " " + content);
    }

    // onReady runs once the ad adapter exists, onPlatformMissing when its platform adapter is not initialized
    private static void initAdapterTask(final String appkey, final String uid, final int adPlatform, final Callable<Void> onReady, final Callable<Void> onPlatformMissing) {
        // The argument order differs from initAdapterOnTask: the recorded integer becomes its
        // adType.
        adInitThreadPool.execute(() -> initAdapterOnTask(adPlatform, uid, onPlatformMissing, appkey, onReady));
    }

    /**
     * Runs on the worker and has three outcomes. If the platform adapter is missing,
     * onPlatformMissing runs. If an earlier queued task already built the adapter for this uid,
     * onReady runs without building another. Otherwise the adapter is built, initialized and
     * registered, and then onReady runs. Callback exceptions are swallowed and leave no trace.
     */
    private static void initAdapterOnTask(int adType, String uid, Callable<Void> onPlatformMissing, String appkey, Callable<Void> onReady) {
        int adPlatform = AdPlatformAdapter.getAdPlatformForAdType(adType);
        if (!mapPlatformAdapter.containsKey(adPlatform)) {
            try {
                if (onPlatformMissing != null)
                    onPlatformMissing.call();
            } catch (Exception ignore) {
            }
            return;
        }
        if (mapAdapter.containsKey(uid)) {
            try {
                if (onReady != null)
                    onReady.call();
            } catch (Exception ignore) {
            }
            return;
        }
        // create and init run on the worker thread, not the main thread. The adapter is put in
        // mapAdapter only after init returns, so other threads cannot reach it earlier.
        AdAdapter adapter = AdAdapter.create(adType);
        adapter.init(activity, uid, appkey, adType);
        mapAdapter.put(uid, adapter);
        AdPlatformAdapter platformAdapter = mapPlatformAdapter.get(adPlatform);
        // Registered with the platform adapter under the app key as well as under uid below.
        platformAdapter.addAdAdapter(appkey, adapter);
        // Request timings name the adapter by uid (AdAdapterAmazonBid looks it up so).
        platformAdapter.addAdAdapter(uid, adapter);
        if (onReady != null) {
            try {
                onReady.call();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Only ever runs on the worker, so two queued requests for the same platform cannot both pass
     * the containsKey check.
     */
    private static void initPlatformAdapterIfAbsent(int adPlatform, String appKey) {
        if (!mapPlatformAdapter.containsKey(adPlatform)) {
            AdPlatformAdapter adapter = AdPlatformAdapter.create(adPlatform);
            adapter.init(activity, adPlatform, appKey);
            mapPlatformAdapter.put(adPlatform, adapter);
            Logger2.log("initPlatformAdpters(android)_adPlatform" + adPlatform + ", size = " + mapPlatformAdapter.size());
        }
    }

    /**
     * Same check-then-create as initPlatformAdapterIfAbsent, except that extra is also passed to
     * init.
     */
    private static void putPlatformAdapterIfAbsent(final int adPlatform, final String appKey, final String extra) {
        if (!mapPlatformAdapter.containsKey(adPlatform)) {
            AdPlatformAdapter adapter = AdPlatformAdapter.create(adPlatform);
            adapter.init(activity, adPlatform, appKey, extra);
            mapPlatformAdapter.put(adPlatform, adapter);
            int size = mapPlatformAdapter.size();
        }
    }

    /**
     * An unknown uid queues a second task through initAdapterTask instead of building inline. The
     * timing is therefore generated only after every task queued before that one, or the failure
     * is reported if the platform adapter is missing.
     */
    private static void generateRequestTimingOrInitOn(String adAdapterUid, int uid) {
        if (!mapAdapter.containsKey(adAdapterUid)) {
            Pair<String, Integer> data = adapterData.get(adAdapterUid);
            initAdapterTask(data.first, adAdapterUid, data.second, () -> generateRequestTimingOn(adAdapterUid, uid), () -> logQueryInfoFailed(adAdapterUid));
            return;
        }
        AdAdapter adapter = mapAdapter.get(adAdapterUid);
        if (adapter == null) {
            log("notifyAddRequestTiming", "error: not this ad id: " + adAdapterUid);
            AdJniHelper.nativeOnGotQueryInfoFailedSafe(adAdapterUid);
            return;
        }
        // Same lookup as generateRequestTimingOn: the adapter's type selects the platform adapter,
        // and without one the request is dropped silently.
        int adPlatform = AdPlatformAdapter.getAdPlatformForAdType(adapter.getAdType());
        AdPlatformAdapter platformAdapter = mapPlatformAdapter.get(adPlatform);
        if (platformAdapter != null) {
            platformAdapter.generateRequestTiming(adAdapterUid, uid);
        }
    }
}
