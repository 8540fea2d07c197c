/*
 * Sends the user to a screen where the app can be allowed to start on its own. The lower-cased
 * device maker is matched against a fixed table, and that maker's settings activity is launched by
 * explicit component. When no row matches, or every matching launch throws, the app's own details
 * page in system settings opens instead. The class keeps no state and is used only through its
 * static method.
 */
package ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system's auto-start settings for the device's maker, or the app's settings page
 * where the maker has none.
 */
public final class AdLogger {
    /**
     * Each row holds a maker substring, then the package and the class of that maker's settings
     * activity; two rows can point at the same activity.
     */
    private static final String[][] AUTO_START_SCREENS = {
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    private AdLogger() {
    }

    public static void attach(Activity activity) {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        for (String[] screen : AUTO_START_SCREENS) {
            // Matching is by substring, so any row whose name occurs in the maker string is tried.
            // A failed launch, such as an activity that does not exist, falls through to later
            // rows.
            if (manufacturer.contains(screen[0])) {
                try {
                    activity.startActivity(new Intent().setComponent(new ComponentName(screen[1], screen[2])));
                    return;
                } catch (Exception ignored) {
                }
            }
        }
        // This line is reached only when nothing matched or every matched launch threw; this
        // launch has no catch, so its exception reaches the caller.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }
}
