package com.facebook.appevents.b;

import com.belvalix.iap.worker.IAPWorker;

/**
 * Runnable chosen by kind; kind 19 reconnects an IAPWorker to Google Play without a callback.
 */
public final class ReconnectRunnable implements Runnable {

    public final Object target;
    private final int kind;

    public ReconnectRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind but 19 does nothing; for kind 19, target must be an IAPWorker or the cast
        // throws.
        switch (kind) {
            case 19:
                IAPWorker.connectWithoutCallback((IAPWorker) target);
                break;
        }
    }
}
