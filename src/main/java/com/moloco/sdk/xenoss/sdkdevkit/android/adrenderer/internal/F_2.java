package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import referrer.ReferrerTracker;

/**
 * Jobs share this class through kind. 7 is ReferrerTracker's Install Referrer API listener: on a
 * connection it hands the referrer to putReferrerChannel and closes the connection.
 */
public final class F_2 implements InstallReferrerStateListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public F_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Any kind but 7 does nothing here; for 7, a must be the client and b a context.
        if (kind == 7) {
            InstallReferrerClient client = (InstallReferrerClient) a;
            Context context = (Context) b;
            // Only OK has a referrer to read; the other codes end with nothing stored.
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                return;
            }
            // getInstallReferrer can throw RemoteException when the service link fails; it is
            // printed, not rethrown.
            try {
                ReferrerTracker.putReferrerChannel(context, client.getInstallReferrer().getInstallReferrer());
                client.endConnection();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
