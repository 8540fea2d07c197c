// Stand-in for the Play Install Referrer library's client: the Play Store is not here, so the referrer is the setting (system property) "installreferrer.referrer"; with none, the service is unavailable.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final String REFERRER_PROPERTY = "installreferrer.referrer";

    private String referrer;
    private boolean ready;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Answers on the main thread, as the service connection does. */
    public void startConnection(final InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                referrer = System.getProperty(REFERRER_PROPERTY);
                ready = referrer != null;
                listener.onInstallReferrerSetupFinished(ready
                        ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!ready) {
            throw new IllegalStateException("Not connected");
        }
        return new ReferrerDetails(referrer);
    }

    public void endConnection() {
        ready = false;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }
}
