/*
 * For each broadcast it receives, logs the event and starts a new thread that runs an
 * OmidActivationTask with the context and the value 1.
 */
package app.network;

import cylalix.OmidActivationTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

public abstract class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // 监听网络变化通知
        Logger2.log("NetworkChangeReceiver");
        // A fresh thread is started on every broadcast, so onReceive returns without waiting for
        // the task.
        new Thread(new OmidActivationTask(context, 1)).start();
    }
}
