/*
 * Reads the app's manifest metadata through the package manager with the GET_META_DATA flag and
 * then registers the new instance with a shared notifier list. A null context, null application
 * info, null metadata or a missing package skips the lookup without failing.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.ArrayList;

import work.AssetMapping;

public final class AppIdRegistrar {
    public AppIdRegistrar(Context ctx, AssetMapping pendingNotifier) {
        if (ctx != null) {
            try {
                ApplicationInfo appInfo = ctx.getPackageManager()
                        .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    BaseBundle metaData = appInfo.metaData;
                    if (metaData != null) {
                        metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        // Holding the notifier's lock across the contains check and the add keeps that pair atomic
        // with other code that locks the same object; a null notifier skips registration.
        if (pendingNotifier != null) {
            synchronized (pendingNotifier) {
                if (!((ArrayList) pendingNotifier.entries).contains(this)) {
                    ((ArrayList) pendingNotifier.entries).add(this);
                }
            }
        }
    }
}
