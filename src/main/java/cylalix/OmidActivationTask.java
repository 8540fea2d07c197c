/*
 * Runs one of two background jobs chosen by kind. With kind 0 it activates the OMID SDK once and
 * publishes the partner through OmidManager's shared static fields. Any other kind reads the
 * active network and tells the native side whether it is usable.
 */
package cylalix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.iab.omid.library.appodeal.Omid;
import com.iab.omid.library.appodeal.adsession.Partner;

import common.platform;

import ads.ErrorLogger;
import app.network.ExecutorHolder;
import logging.Logger2;

import java.util.concurrent.ExecutorService;

public final class OmidActivationTask implements Runnable {
    // 0 activates OMID, any other value reports the network state
    public final int kind;
    public final Context context;

    public OmidActivationTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                try {
                    // The isActive check makes repeated runs no-ops once the SDK is active.
                    if (!Omid.isActive()) {
                        Omid.activate(context);
                        Omid.updateLastActivity();
                        // The partner is stored before activated is set, so a thread that sees the
                        // AtomicBoolean as true also sees partner assigned.
                        OmidManager.partner = Partner.createPartner("Appodeal", "1.6.1");
                        OmidManager.activated.set(true);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    ErrorLogger.report(error);
                    return;
                }

            default:
                ExecutorService executorService = ExecutorHolder.executor;
                // The string is the value of Context.CONNECTIVITY_SERVICE.
                NetworkInfo info = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // A null network info counts as no network, so "0" is sent.
                if (info != null && info.isAvailable()) {
                    // The types 1 and 0 are Android's TYPE_WIFI and TYPE_MOBILE.
                    if (info.getType() != 1 && info.getType() == 0) {
                        info.getSubtype();
                    }
                    Logger2.info("网络改变为可用");
                    // The native side receives "1" for an available network and "0" otherwise.
                    platform.SendMessage2Cpp("NetworkOnChange", "1");
                } else {
                    Logger2.info("网络不可用");
                    platform.SendMessage2Cpp("NetworkOnChange", "0");
                }
        }
    }
}
