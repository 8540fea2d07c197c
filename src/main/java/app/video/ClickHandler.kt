/*
 * Handles two kinds of click on a VideoPlayer, picked by action: 0 records that the user chose to
 * skip and then skips, and any other value toggles mute.
 */
package app.video

import android.view.View

class ClickHandler(@JvmField val owner: VideoPlayer, @JvmField val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.skipClicked = true
                owner.skip()
            }
            else -> {
                // Toggles the player volume between muted and full.
                if (owner.isPrepared()) {
                    // Clicks before the player is prepared are ignored. Afterwards
                    // updateMuteButton runs so the button shows the new muted flag.
                    if (owner.muted) {
                        owner.mediaPlayer?.setVolume(1.0f, 1.0f)
                        owner.muted = false
                    } else {
                        owner.mediaPlayer?.setVolume(0.0f, 0.0f)
                        owner.muted = true
                    }
                    owner.updateMuteButton()
                }
            }
        }
    }
}
