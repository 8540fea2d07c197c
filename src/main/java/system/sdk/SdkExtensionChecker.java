/*
 * With a null context nothing happens. On API 34 or later with an extension version of at least 4
 * for id 1_000_000 the method always throws: a RuntimeException when the ExtensionService lookup
 * returns null, a ClassCastException otherwise. In every other case it only enters and leaves the
 * monitor of callback.target.
 */
package system.sdk;

import app.core.CallbackAdapter;

import app.ads.AdapterList;

import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;

import service.ExtensionService;

import java.util.concurrent.Executors;

public final class SdkExtensionChecker implements ExtensionCheck {
    @Override
    public final void checkSdkExtension(Context context, CallbackAdapter callback) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= 34 && SdkExtensions.getExtensionVersion(1_000_000) >= 4) {
                if (context.getSystemService(ExtensionService.class) == null) {
                    Executors.newCachedThreadPool();
                    throw new RuntimeException("Stub!");
                }
                throw new ClassCastException();
            }
            // callback.target must be non-null, or entering the lock throws.
            synchronized ((AdapterList) callback.target) {
            }
        }
    }
}
