package app.actionbar

/**
 * Decorates a window with [toolbar] as its action bar.
 */
class DecorToolbar(@JvmField val toolbar: MenuToolbar)
