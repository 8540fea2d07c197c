/*
 * Builds the worker from a JSON config and starts its store setup. The constructor only prepares
 * data and an empty config, so getWorker returns null until initIAPConfig runs. For a disabled
 * config it creates a worker without an activity, so callers still get an object. Otherwise the V8
 * worker connects to Google Play and, in its connection callback, issues the purchase, optional
 * history and product queries, then marks itself ready.
 */
package com.belvalix.iap.worker;

import android.app.Activity;

import com.belvalix.iap.IAPConfig;
import com.belvalix.iap.IAPData;
import com.belvalix.iap.IAPIDelegate;
import com.belvalix.iap.IAPLogger;

public class IAPWorkerCenter {
    private final Activity activity;
    private final IAPIDelegate delegate;
    private final IAPData data;
    /**
     * Starts as an empty IAPConfig and is replaced by every initIAPConfig call; isNotEnable reads
     * whichever config is current.
     */
    private IAPConfig config;

    private IAPWorker worker;

    public IAPWorkerCenter(Activity activity, IAPIDelegate delegate) {
        this.data = new IAPData(activity);
        this.activity = activity;
        this.delegate = delegate;
        this.config = new IAPConfig();
        // worker在解析完配置后再创建，这里不立即创建
    }

    public IAPWorker getWorker() {
        IAPLogger.log("IAPWorkerCenter", "getWorker", "返回Worker: " + (worker != null ? "非空" : "空"));
        return worker;
    }

    public void initIAPConfig(String configJson) {
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "开始初始化IAP配置");
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "配置JSON: " + configJson);
        
        config = new IAPConfig(configJson);
        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "配置解析完成，enable: " + !config.isNotEnable());
        
        if (config.isNotEnable()) {
            IAPLogger.log("IAPWorkerCenter", "IAPWorkerCenter", "不启用购买流程，不做任何初始化.");
            // 创建空Worker防止NullPointerException
            worker = new IAPWorkerV8(null, null, null, null);
            return;
        }

        IAPLogger.log("IAPWorkerCenter", "initIAPConfig", "开始初始化Worker");
        initWorker(activity, delegate);
    }

    private void initWorker(Activity activity, IAPIDelegate delegate) {
        IAPLogger.log("IAPWorkerCenter", "initWorker", "开始初始化Worker");
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Activity: " + (activity != null ? "非空" : "空"));
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Delegate: " + (delegate != null ? "非空" : "空"));
        
        // The returned value is discarded; the version is fixed to V8 below.
        data.getLastIAPVersion();
        String currentVersion = "V8"; // Billing v8固定版本
        
        IAPLogger.log("IAPWorkerCenter", "initWorker", "初始化Worker，版本：" + currentVersion);
        
        // 总是使用V8版本，因为V8兼容所有版本
        worker = new IAPWorkerV8(activity, delegate, data, config);
        IAPLogger.log("IAPWorkerCenter", "initWorker", "Worker创建完成: " + (worker != null ? "非空" : "空"));
        
        // Everything inside runs only after the connection callback fires. setReady(true) comes
        // last, once the queries have been issued (not completed). History is queried only when
        // the config treats consumables as non-consumables.
        worker.connectToGooglePlay(() -> { // 连接回调
            IAPLogger.log("IAPWorkerCenter", "initWorker", "Google Play连接回调");
            IAPLogger.log("IAPWorkerCenter", "initWorker", "支持版本: " + worker.getSupportVersion() + ", 当前版本: " + worker.getVersion());

            // V8兼容所有版本，统一处理
            IAPLogger.log("IAPWorkerCenter", "initWorker", "V8版本兼容所有版本，开始初始化流程");
            worker.queryPurchase();
            if (config.isConsumeAsNonConsume()) {
                worker.queryHistoryPurchase();
            }
            worker.queryProducts();

            worker.setReady(true);
            IAPLogger.log("IAPWorkerCenter", "initWorker", "Worker初始化完成，设置为就绪状态");
        });
    }

    public boolean isNotEnable() {
        return config.isNotEnable();
    }
}
