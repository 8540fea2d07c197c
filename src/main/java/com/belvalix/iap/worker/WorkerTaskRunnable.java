/*
 * Wraps a call to one of six static IAPWorker notifiers so it can be posted to another thread. The
 * call passes the worker and a list. Action 0 selects restored products, 1 history products, and
 * 2, 3 and 4 three restore-finished variants; any other value selects history-products-synced. The
 * list is kept by reference, so changes made to it before run executes are visible to the
 * notifier.
 */
package com.belvalix.iap.worker;

import java.util.ArrayList;

public final class WorkerTaskRunnable implements Runnable {

    private final int action;
    private final ArrayList list;
    public final IAPWorker worker;

    public WorkerTaskRunnable(IAPWorker iAPWorker, ArrayList arrayList, int i) {
        this.action = i;
        this.worker = iAPWorker;
        this.list = arrayList;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                IAPWorker.notifyRestoredProducts(worker, list);
                break;
            case 1:
                IAPWorker.notifyHistoryProducts(worker, list);
                break;
            case 2:
                IAPWorker.notifyRestoreFinishedPrimary(worker, list);
                break;
            case 3:
                IAPWorker.notifyRestoreFinishedLater(worker, list);
                break;
            case 4:
                IAPWorker.notifyRestoreFinishedAlt(worker, list);
                break;
            default:
                IAPWorker.notifyHistoryProductsSynced(worker, list);
                break;
        }
    }
}
