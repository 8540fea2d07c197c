/*
 * Turns a component of the app's own package on or off through the PackageManager, naming it by
 * the class passed in.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Turns one of the app's own components on or off.
 */
public final class ComponentEnabler {
    private ComponentEnabler() {
    }

    public static void setEnabled(Context context, Class<?> component, boolean enabled) {
        // DONT_KILL_APP keeps the running process alive through the change; the system stores the
        // setting, so it outlives the process.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
