package app.actionbar

import android.view.Window

/**
 * An action bar: the toolbar that shows its menu and the window callback that hears when a menu
 * panel opens or closes.
 */
class ActionBarHost(
    @JvmField val decorToolbar: DecorToolbar,
    @JvmField val windowCallback: Window.Callback,
)
