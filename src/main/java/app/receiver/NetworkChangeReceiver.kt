/*
 * Handles broadcasts for many unrelated owners through one receiver class. mType, fixed at
 * construction, picks the branch and decides what type target is cast to. Two branches read the
 * active network, reduce it to a small integer code and hand it either to a direct update or, for
 * code 5 on SDK 31 and later, to a context-bound dispatch. Other branches rebuild audio capability
 * info from the intent, unregister this receiver, post or execute follow-up work, or pass the
 * intent on. Several branches ignore the sticky intent replayed at registration, so they react
 * only to later broadcasts.
 */
package app.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.telephony.TelephonyManager
import app.ads.AdLoadTask
import app.ads2.MediationAdapterTask
import app.url.MediaController
import attributes.CompatAudioAttributes
import audio.CapabilitiesListener
import audio.CapabilityReader
import audio.EventDispatchTask
import bus.AdEventBus
import capabilities.CompatCapabilityReader
import common.BoundExecutor
import common.SdkInfo
import common.StateProvider
import flow.ResultCallback
import format.AudioAttributesInfo
import network.DeviceInfo
import network.NetworkCallbackHelper
import network.NetworkStateMonitor
import playback.PlayerImpl
import routing.RoutingDevice
import tasks.IndexedRunnable
import util.ListenableTaskHolder
import vast.VastAdLoader
import java.util.concurrent.Executor

/**
 * target is cast per branch, so a receiver built with the wrong target for its mType fails with a
 * ClassCastException on its first broadcast; any mType not matched below uses the PlayerImpl
 * branch.
 */
class NetworkChangeReceiver(val target: Any?, val mType: Int) : BroadcastReceiver() {

    /**
     * getActiveNetworkInfo needs the network-state permission; the lint check is silenced, and a
     * missing permission is handled by the SecurityException catches below.
     */
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {

        when (this.mType) {
            0 -> {
                // isInitialStickyBroadcast is true for the cached intent delivered at
                // registration, so only later broadcasts trigger a refresh.
                if (!this.isInitialStickyBroadcast) {
                    (this.target as OmidAdSession).refresh()
                }
            }
            1 -> {
                var networkInfo: NetworkInfo? = null
                val stateProvider = this.target as StateProvider
                // A missing ConnectivityManager yields state 0 and skips classification.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var state: Int
                if (connectivityManager == null) {
                    state = 0
                } else {
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo()
                    }
                    catch (e: SecurityException) {

                        // Without permission the state is reported as 0, and the method returns
                        // before the classification below.
                        state = 0
                        if (SdkInfo.sdkInt >= 31 && state == 5) {
                            BoundExecutor.dispatch(context, stateProvider)
                        } else {
                            StateProvider.update(state, stateProvider)
                        }

                        return
                    }

                    // A null or disconnected network gives 1.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        state = 1
                    } else {
                        val networkType = networkInfo.type
                        // Codes are 2 for Wi-Fi, 3 for GPRS or EDGE, 4 for the listed 3G-class
                        // subtypes, 5 for LTE or WiMAX, 6 for an unknown mobile subtype, 7 for
                        // Ethernet and 8 for any other type. Example: a connected TYPE_MOBILE with
                        // subtype NETWORK_TYPE_HSPA gives 4, and with NETWORK_TYPE_LTE gives 5.
                        state = when (networkType) {
                            ConnectivityManager.TYPE_WIFI -> 2
                            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                when (networkInfo.subtype) {
                                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                                    // IWLAN arrives as a mobile type but is reported with the
                                    // Wi-Fi code 2.
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                    // NR maps to 9 only on SDK 29 and up; on older SDKs it gives
                                    // 0, the same code as a missing ConnectivityManager.
                                    TelephonyManager.NETWORK_TYPE_NR -> if (SdkInfo.sdkInt >= 29) {
                                        9
                                    } else {
                                        0
                                    }
                                    else -> 6
                                }
                            }
                            ConnectivityManager.TYPE_WIMAX -> 5
                            ConnectivityManager.TYPE_ETHERNET -> 7
                            else -> 8
                        }
                    }
                }

                // Only code 5 on SDK 31 and later goes through BoundExecutor.dispatch with the
                // context. Every other code, including 5 on older SDKs, is stored directly through
                // StateProvider.update.
                if (SdkInfo.sdkInt >= 31 && state == 5) {
                    BoundExecutor.dispatch(context, stateProvider)
                } else {
                    StateProvider.update(state, stateProvider)
                }
            }
            2 -> {
                val vastAdInfo = this.target as VastAdLoader
                // The work is handed to the loader's executor rather than run inside onReceive;
                // the executor field must really be an Executor, or the cast fails.
                val executor: Executor = vastAdInfo.executor as Executor

                executor.execute(IndexedRunnable(6, this, context))
            }
            3 -> {
                if (!this.isInitialStickyBroadcast) {
                    val vastDeepLinkTaskListener = this.target as CapabilitiesListener
                    // Capabilities are re-read from the intent against the listener's current
                    // attributes and routing, whose casts accept null.
                    val eventInfo = CapabilityReader.read(context, intent, vastDeepLinkTaskListener.attributes as AudioAttributesInfo?, vastDeepLinkTaskListener.routing as EventDispatchTask?)
                    vastDeepLinkTaskListener.onCapabilitiesChanged(eventInfo)
                }
            }
            4 -> {
                if (!this.isInitialStickyBroadcast) {
                    val vastDeepLinkTaskListener = this.target as CapabilitiesListener
                    // Same as branch 3 but with the compat reader and compat types; a listener
                    // whose fields hold branch 3's types fails these casts.
                    val eventInfo = CompatCapabilityReader.read(context, intent, vastDeepLinkTaskListener.attributes as CompatAudioAttributes?, vastDeepLinkTaskListener.routing as RoutingDevice?)
                    vastDeepLinkTaskListener.onCompatCapabilitiesChanged(eventInfo)
                }
            }
            5 -> {
                var networkInfo: NetworkInfo? = null
                // Same classification as branch 1, but it reports to a NetworkStateMonitor and
                // reads DeviceInfo's SDK level, and update takes the monitor first and the state
                // second. A change to the code table must be made in both branches to keep their
                // codes equal.
                val stateProvider = this.target as NetworkStateMonitor
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                var state: Int
                if (connectivityManager == null) {
                    state = 0
                } else {
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo()
                    }
                    catch (e: SecurityException) {

                        // As in branch 1, a missing permission reports 0 and returns early.
                        state = 0
                        if (DeviceInfo.sdkInt >= 31 && state == 5) {
                            NetworkCallbackHelper.dispatch(context, stateProvider)
                        } else {
                            NetworkStateMonitor.update(stateProvider, state)
                        }

                        return
                    }

                    if (networkInfo == null || !networkInfo.isConnected) {
                        state = 1
                    } else {
                        val networkType = networkInfo.type
                        state = when (networkType) {
                            ConnectivityManager.TYPE_WIFI -> 2
                            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                when (networkInfo.subtype) {
                                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                    TelephonyManager.NETWORK_TYPE_LTE -> 5
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                    TelephonyManager.NETWORK_TYPE_NR -> if (DeviceInfo.sdkInt >= 29) {
                                        9
                                    } else {
                                        0
                                    }
                                    else -> 6
                                }
                            }
                            ConnectivityManager.TYPE_WIMAX -> 5
                            ConnectivityManager.TYPE_ETHERNET -> 7
                            else -> 8
                        }
                    }
                }

                // Code 5 on SDK 31 and later goes through NetworkCallbackHelper.dispatch;
                // everything else updates the monitor directly.
                if (DeviceInfo.sdkInt >= 31 && state == 5) {
                    NetworkCallbackHelper.dispatch(context, stateProvider)
                } else {
                    NetworkStateMonitor.update(stateProvider, state)
                }
            }
            6 -> {
                intent.getIntExtra("status", -1)
                val adLoadTask = this.target as AdLoadTask

                // Holding the lock makes the check and clearing of isReceiverRegistered one step,
                // so concurrent deliveries unregister at most once.
                synchronized(adLoadTask.lock) {
                    val context = adLoadTask.context

                    if (context != null && (this.target as AdLoadTask).isReceiverRegistered) {
                        try {
                            // unregisterReceiver throws IllegalArgumentException when this
                            // receiver is not registered on that context; that case is ignored,
                            // and the flag is still cleared.
                            context.unregisterReceiver(this)
                        }
                        catch (e: IllegalArgumentException) {
                        }
                        (this.target as AdLoadTask).isReceiverRegistered = false
                    }
                }
            }
            7 -> {
                val mediationAdapterTask = this.target as MediationAdapterTask
                val handler : Handler = mediationAdapterTask.handler
                // The task is not run here but posted to its own handler, wrapped with index 19.
                handler.post(ListenableTaskHolder(mediationAdapterTask, 19))
            }
            8 -> {
                // Unregisters before delivering, so this receiver fires only once; the value
                // delivered is always true, and the callback cast accepts null.
                context.unregisterReceiver(this)
                AdEventBus.deliver(java.lang.Boolean.valueOf(true), this.target as ResultCallback?)
            }
            9 -> {
                val mediaController = this.target as MediaController
                // The intent is not passed on, so the controller acts on the broadcast alone.
                mediaController.handleBroadcast()
            }
            else -> {
                val playerImpl = this.target as PlayerImpl
                // Catches every mType not matched above and passes the intent on as received.
                playerImpl.handleIntent(intent)
            }

        }

    }
}
