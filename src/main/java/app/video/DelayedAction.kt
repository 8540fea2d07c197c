/*
 * Runs one of four VideoPlayer tasks chosen by action: finishing playback, stopping, advancing the
 * progress timer, or skipping.
 */
package app.video

import logging.Logger
import player.AdPlayerListener
import tracking.TrackingEvent

class DelayedAction(@JvmField val owner: VideoPlayer, @JvmField val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Completion resets skipClicked, stops playback, sets state 1, cancels and clears
                // the timer, then reports COMPLETE. The listener must be an AdPlayerListener, and
                // any exception is logged so it does not escape run.
                try {
                    owner.skipClicked = false
                    owner.stop()
                    owner.setState(1)
                    owner.progressTimer?.cancel()
                    owner.progressTimer = null
                    owner.completed = true
                    owner.playing = false
                    val listener = owner.listener
                    if (listener != null) {
                        (listener as AdPlayerListener).tracker?.track(TrackingEvent.COMPLETE)
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
            1 -> owner.stop()
            2 -> {
                owner.onTimerTick()
                // The timer is cancelled and cleared once onTimerTick has set timerDone, so no
                // further ticks arrive.
                if (owner.timerDone) {
                    owner.progressTimer?.cancel()
                    owner.progressTimer = null
                }
            }
            else -> owner.skip()
        }
    }
}
