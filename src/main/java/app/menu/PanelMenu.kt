package app.menu

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

/**
 * The menu of a window panel, handed to the window callback when the panel opens or closes.
 */
open class PanelMenu(context: Context) : MenuBuilder(context)
