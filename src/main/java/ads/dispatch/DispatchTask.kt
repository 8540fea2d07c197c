/*
 * Runs one of many deferred actions when posted: `flags` picks the action and the cast applied to
 * `target`, and `tag` is that action's integer argument. The focus-change branches map a platform
 * audio-focus code to a play-when-ready update and a focus-state number on the manager's player.
 * Other branches send a track event, report MRAID viewability and exposure through injected
 * JavaScript, or store install-referrer details in shared preferences. Each branch casts `target`
 * to its own type, so a task built with a mismatched pair throws ClassCastException when run.
 */
package ads.dispatch

import ads.ErrorLogger
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.view.View
import audio.FocusChangeRelay
import callback.StatusCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.applovin.impl.sdk.j_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.Ca_2
import com.inmobi.media.e2_2
import diagnostics.Diagnostics
import events.EventAction
import install.ReferrerFetcher
import io.bidmachine.InstallInfoProvider
import io.bidmachine.U_2
import legacyplayer.LegacyPlayerControl
import logging.AppLog
import logutil.LogUtil
import mraid.MraidWebView
import net.pubnative.lite.sdk.mraid.MRAIDView
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackSession
import playback.TrackConfig
import player.AudioFocusManager
import player.PlayerControl
import referrer.ReferrerCallback
import storage.Prefs
import yads.rq2
import yads.wk

// Posted callback that performs one of several deferred actions: [flags] selects the action,
// [tag] carries its integer argument.
class DispatchTask(
    val target: Any?,
    val tag: Int,
    val flags: Int
) : Runnable {

    /**
     * Fixes `flags` at 4, so `run` treats `target` as a PlaybackSession and `tag` as a track
     * index; the Boolean is not stored.
     */
    constructor(session: PlaybackSession, tag: Int, ignored: Boolean) : this(session, tag, 4)

    override fun run() {
        when (flags) {
            0 -> Ca_2.a(target as Ca_2, tag)
            1 -> e2_2.a(target as e2_2, tag)
            2 -> {
                // Passes `tag` unchanged to the listener as the focus-change code.
                val listener = (target as FocusChangeRelay).listener as AudioManager.OnAudioFocusChangeListener
                listener.onAudioFocusChange(tag)
            }
            3 -> {
                val manager = (target as FocusChangeRelay).listener as AudioFocusManager
                // `tag` holds AudioManager focus codes: -3 loss with ducking, -2 transient loss,
                // -1 permanent loss, 1 gain.
                when (tag) {
                    -3, -2 -> if (tag == -2) {
                        (manager.playerControl as PlayerControl?)?.let {
                            val player = it.player
                            // The player's current play-when-ready value is read and passed back
                            // as the third argument.
                            player.updatePlayWhenReady(0, 1, player.getPlayWhenReady())
                        }
                        manager.setFocusState(3)
                    } else {
                        manager.setFocusState(4)
                    }
                    -1 -> {
                        (manager.playerControl as PlayerControl?)?.let {
                            val player = it.player
                            player.updatePlayWhenReady(-1, 2, player.getPlayWhenReady())
                        }
                        // On permanent loss, focus is abandoned before the state is set to 1.
                        manager.abandonAudioFocus()
                        manager.setFocusState(1)
                    }
                    1 -> {
                        // On gain, the state is recorded before the player is updated.
                        manager.setFocusState(2)
                        (manager.playerControl as PlayerControl?)?.let {
                            val player = it.player
                            player.updatePlayWhenReady(1, 1, player.getPlayWhenReady())
                        }
                    }
                    else -> LogUtil.warn(tag, "Unknown focus change type: ")
                }
            }
            4 -> {
                val session = target as PlaybackSession
                val dispatcher = session.eventDispatcher
                // `tag` indexes `session.tracks`, so an out-of-range tag throws before any event
                // is sent.
                val trackIndex = (session.tracks[tag].config as TrackConfig).index
                dispatcher.send(dispatcher.currentEventTime(), 1033, EventAction(3))
            }
            5 -> (target as StatusCallback).onStatus(tag)
            6 -> {
                // Same code mapping as flag 3, but for LegacyPlayerControl and with other state
                // numbers: 2 on -2, 3 on ducking, 1 on gain, and no state change on -1.
                val manager = (target as FocusChangeRelay).listener as AudioFocusManager
                when (tag) {
                    -3, -2 -> if (tag == -2) {
                        (manager.playerControl as LegacyPlayerControl?)?.let {
                            val player = it.player
                            val playWhenReady = player.getPlayWhenReady()
                            // The second argument depends on play-when-ready: true gives 2 and
                            // false gives 1, so a playing player gets (0, 2, true).
                            player.updatePlayWhenReady(0, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        manager.setFocusState(2)
                    } else {
                        manager.setFocusState(3)
                    }
                    -1 -> {
                        (manager.playerControl as LegacyPlayerControl?)?.let {
                            val player = it.player
                            val playWhenReady = player.getPlayWhenReady()
                            // Same true→2, false→1 mapping as above, written with the condition
                            // inverted.
                            player.updatePlayWhenReady(-1, if (!playWhenReady) 1 else 2, playWhenReady)
                        }
                        manager.abandonAudioFocus()
                    }
                    1 -> {
                        manager.setFocusState(1)
                        (manager.playerControl as LegacyPlayerControl?)?.let {
                            val player = it.player
                            player.updatePlayWhenReady(1, 1, player.getPlayWhenReady())
                        }
                    }
                    else -> Diagnostics.reportUnexpected()
                }
            }
            7 -> com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2, tag)
            8 -> j_2.b(target as j_2.a_2, tag)
            9 -> MaxAdPlacer.a(target as MaxAdPlacer, tag)
            10 -> try {
                // Any throwable from saving, casts included, goes to ErrorLogger; a failure inside
                // the logger is swallowed, so this branch never throws.
                saveInstallReferrer()
            } catch (e: Throwable) {
                try {
                    ErrorLogger.log(e)
                } catch (ignored: Throwable) {
                }
            }
            11 -> MRAIDView.h(target as MRAIDView, tag)
            12 -> {
                val webView = target as MraidWebView
                // Only `tag` 0 means viewable; every other value means not viewable.
                val viewable = tag == 0
                // Reports only on a change or before the first report, so repeating the same tag
                // after a successful report does nothing.
                if (viewable != webView.isViewable || !webView.viewabilityReported) {
                    webView.isViewable = viewable
                    // If the page or bridge is not ready, `isViewable` is still updated but
                    // `viewabilityReported` stays false, so the next post retries both events.
                    if (webView.isPageLoaded && webView.isBridgeReady) {
                        webView.injectJavaScript("mraid.fireViewableChangeEvent(" + webView.isViewable + ");")
                        // Exposure is all or nothing: a 320-wide view reports width 320.0 when
                        // viewable and 0.0 otherwise.
                        val exposedPercentage = if (webView.isViewable) 100.0 else 0.0
                        val sb = JSONObject()
                        try {
                            sb.put("x", webView.x.toDouble())
                            sb.put("y", webView.y.toDouble())
                            sb.put("width", webView.width * exposedPercentage / 100.0)
                            sb.put("height", webView.height * exposedPercentage / 100.0)
                        } catch (e: JSONException) {
                            AppLog.error()
                            e.message
                        }
                        webView.injectJavaScript("mraid.fireExposureChangeEvent($exposedPercentage,$sb,null);")
                        webView.viewabilityReported = true
                    }
                }
            }
            13 -> (target as rq2).a(tag)
            14 -> (target as wk).a(tag)
            else -> {
                val behavior = target as SideSheetBehavior<View>
                // Calls `t` only when `p.get()` returns non-null, passing `tag` and false.
                behavior.p.get()?.let { child -> behavior.t(child, tag, false) }
            }
        }
    }

    /**
     * `tag` is the referrer connection's response code. Only OK reads and stores details; every
     * response code reaches `endConnection`.
     */
    fun saveInstallReferrer() {
        val fetcher = (target as ReferrerCallback).fetcher as ReferrerFetcher
        val client = fetcher.client as InstallReferrerClient
        val provider = fetcher.provider as InstallInfoProvider

        when (tag) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // `pending` pairs the preferences with a writer built from the new info; it is
                // null when the referrer is empty or when reading it threw.
                val pending = try {
                    val response: ReferrerDetails = client.installReferrer
                    val newInfo = provider.toInstallInfo(response)
                    // Nothing is stored when the referrer carries no data at all.
                    val isEmpty = newInfo.installReferrer == null &&
                        newInfo.installVersion == null &&
                        (newInfo.referrerClickTimestampSeconds ?: 0L) == 0L &&
                        (newInfo.installBeginTimestampSeconds ?: 0L) == 0L &&
                        (newInfo.referrerClickTimestampServerSeconds ?: 0L) == 0L &&
                        (newInfo.installBeginTimestampServerSeconds ?: 0L) == 0L &&
                        newInfo.googlePlayInstantParam == null
                    if (isEmpty) {
                        null
                    } else {
                        // The provider's in-memory info is replaced before the write, so it holds
                        // the new value even if the write fails.
                        provider.installInfo = newInfo
                        val preferences: SharedPreferences = Prefs.get(fetcher.context as Context)
                        preferences to U_2(newInfo)
                    }
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    null
                }
                if (pending != null) {
                    val (preferences, v) = pending
                    try {
                        // The writer fills a new editor, and `apply()` queues the commit without
                        // blocking; failures are dropped.
                        preferences.edit().apply { v.invoke(this); apply() }
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }

        client.endConnection()
    }
}
