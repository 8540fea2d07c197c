package app.message.animation

import android.view.View
import app.message.model.VisibilityState

/**
 * Gives the state a view starts and ends in when it appears or disappears.
 */
interface TransitionStates {
    /**
     * eventType tells whether the view is appearing or disappearing.
     */
    fun startState(view: View, eventType: VisibilityState): ViewTransform

    fun endState(view: View, eventType: VisibilityState): ViewTransform
}
