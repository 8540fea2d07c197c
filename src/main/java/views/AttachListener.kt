package views

import android.view.View

/**
 * A listener told when a view is attached to or detached from its window.
 */
interface AttachListener : View.OnAttachStateChangeListener
