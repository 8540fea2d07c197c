package app.actionbar

import androidx.appcompat.widget.ActionMenuView

/**
 * A toolbar and the [menuView] that shows its menu items, null until a menu is shown.
 */
class MenuToolbar(@JvmField var menuView: ActionMenuView?)
