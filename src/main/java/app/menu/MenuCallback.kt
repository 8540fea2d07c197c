package app.menu

/**
 * Hears when a menu panel closes or one of its sub-menus opens.
 */
interface MenuCallback {
    /**
     * allMenusClosing tells whether every open menu is closing or only this one.
     */
    fun onMenuClosed(menu: PanelMenu, allMenusClosing: Boolean)

    /** Returns true when the callback handled the opening. */
    fun onSubMenuOpened(menu: PanelMenu): Boolean
}
