/*
 * Decides once, at construction, whether data collection is on by default. A stored preference
 * wins over everything else. Without one, the app manifest's meta-data flag is used, and failing
 * both the value is true. On Android N and later, both lookups go through a device-protected
 * storage context, so they work before the user unlocks the device.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.StorageContextHelper;

public final class DataCollectionConfig {

  public final Context context;
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(Context context, String sharedPrefsName) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      context = StorageContextHelper.createDeviceProtectedStorageContext(context);
    }
    this.context = context;

    boolean enabled = true;
    SharedPreferences prefs =
            context.getSharedPreferences("com.google.firebase.common.prefs:" + sharedPrefsName, 0);
    // contains() tells an unset key apart from one explicitly stored as false. Only when the key
    // is absent does the manifest get consulted.
    if (prefs.contains("firebase_data_collection_default_enabled")) {
      enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      enabled = readAutoDataCollectionEnabled(context, enabled);
    }
    this.dataCollectionEnabled = enabled;
  }

  /**
   * Returns defaultValue when the package manager is null, when the application info or its
   * meta-data is null, when the key is missing, or when the package name is not found.
   */
  private static boolean readAutoDataCollectionEnabled(Context context, boolean defaultValue) {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo == null || applicationInfo.metaData == null) {
          return defaultValue;
        }
        return applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")
                ? applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled")
                : defaultValue;
      }
    } catch (PackageManager.NameNotFoundException unused) {
    }
    // Could not read application info, so stick to default.
    return defaultValue;
  }
}
