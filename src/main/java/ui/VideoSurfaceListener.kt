package ui

import adapters.PlayerListenerAdapter
import io.bidmachine.iab.vast.activity.f_2
import app.message.model.AdErrorMessage
import ad.vast.VastLogger
import video.VideoPlayer
import video.VideoPlayerView

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup

/**
 * Texture listener for the VAST video view (kind 0) and the [VideoPlayerView] (any other kind).
 */
class VideoSurfaceListener(
    val host: ViewGroup,
    val kind: Int
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        when (kind) {
            0 -> {
                val vastView = host as f_2
                VastLogger.debug(vastView.b, "onSurfaceTextureAvailable")
                vastView.e = Surface(texture)
                vastView.H = true
                if (vastView.I) {
                    vastView.I = false
                    vastView.I("onSurfaceTextureAvailable")
                } else if (vastView.C()) {
                    vastView.o.setSurface(vastView.e)
                    vastView.H()
                }
            }
            else -> {
                val playerView = host as VideoPlayerView
                val surface = Surface(texture)
                // setSurface throws IllegalStateException on a released player; the failure is
                // ignored, and the surface is still stored on the view below.
                try {
                    val mediaPlayer: MediaPlayer? = playerView.mediaPlayer
                    if (mediaPlayer != null) {
                        mediaPlayer.setSurface(surface)
                    }
                } catch (e: Throwable) {
                }
                playerView.surface = surface
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(
        texture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        if (kind == 0) {
            VastLogger.debug((host as f_2).b, "onSurfaceTextureSizeChanged: %d/%d", width, height)
        }
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself after this
     * callback.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        return when (kind) {
            0 -> {
                val vastView = host as f_2
                VastLogger.debug(vastView.b, "onSurfaceTextureDestroyed")
                vastView.e = null
                vastView.H = false
                if (vastView.C()) {
                    vastView.o.setSurface(null)
                    vastView.G()
                }
                false
            }
            else -> {
                val listener = (host as VideoPlayerView).listener
                if (listener != null) {
                    val player = (listener as PlayerListenerAdapter).target as VideoPlayer
                    // isPlaying throws IllegalStateException on a released player; that case
                    // counts as not playing, so no error is reported.
                    var playing = false
                    try {
                        playing = player.mediaPlayer.isPlaying
                    } catch (e: Exception) {
                    }
                    // Only active playback is reported as an error; a paused or stopped player is
                    // left alone.
                    if (playing) {
                        player.handleError(AdErrorMessage("Surface Destroyed"))
                    }
                }
                false
            }
        }
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }
}
