/*
 * Adapts many callback interfaces to one class that holds a target object and an integer kind.
 * Each override casts target to the type its interface expects, then either calls a static handler
 * with it or updates the object passed in. Only invoke, onApplyInsets, onActivityResult and
 * onCompleted(GraphResponse) branch on kind; every other override ignores it. Whoever creates an
 * instance must therefore register it only where the target's type fits the override that will
 * run, because a mismatch surfaces as ClassCastException when the callback fires. The secondary
 * constructors keep only a target and a kind.
 */
package app.ads2

import analytics.AnalyticsEvent
import analytics.StatsCollector
import android.view.View
import androidx.activity.result.ActivityResult
import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider
import collections.FrozenList
import collections.RegularFrozenList
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.applovin.impl.j5_2
import com.chartboost.sdk.impl.v2_2
import com.facebook.GraphResponse
import com.facebook.appevents.a.adapter.admob.bidding.AdAdapterVideoAdmobBid
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.config.component.vc.VCCpt
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.belvalix.iap.worker.IAPWorkerV8
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.services.core.webview.WebView
import common.platform
import counters.DecodeCounters
import functional.Transform
import insets.InsetsListener
import insets.InsetsState
import io.bidmachine.nativead.view.VideoPlayerActivity
import java.io.IOException
import listeners.ListenerEvent
import logs.LazyMessage
import media.LoadData
import media.LoadInfo
import results.ResultCallback
import text.StringJoin
import trackgroups.TrackGroupData
import tracks.TrackInfo
import tracks.TrackInfoFactory
import tracks.TrackParameters

// kind selects which of the wrapped callbacks a call is forwarded to.
class TaggedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ResultCallback, ScoreProvider,
    LazyMessage, ApsAsyncUtil.ApsExecutionListener, ListenerEvent, activityresult.ResultCallback<Any?>, com.applovin.impl.sdk.d_2.b_2,
    OnUserEarnedRewardListener, DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback,
    com.mbridge.msdk.config.activity.backdispatcher.b_2, Transform, ProductDetailsResponseListener, InsetsListener,
    OnCompleteListener<Any?>, TrackInfoFactory, OnSuccessListener<Any?> {

    /**
     * Keeps only data and fixes kind at 24, discarding the event, info, error and cancel flag.
     * Kind 24 reaches invoke's else branch, which copies the data type onto a StatsCollector.
     */
    constructor(event: AnalyticsEvent?, info: LoadInfo?, data: LoadData?, error: IOException?, wasCanceled: Boolean) :
        this(data, 24)

    /**
     * Drops the event and keeps target and kind unchanged.
     */
    constructor(event: AnalyticsEvent?, target: Any?, kind: Int) : this(target, kind)

    override fun a() {
        VCCpt.g(this.target as VCCpt)
    }

    override fun apply(obj: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.r(this.target as com.applovin.impl.sdk.ad.e_2, obj as j5_2)
    }

    /**
     * Scores 1 only when the codec's mime type equals format.n or the alternative mime type from
     * CodecUtil, and the codec both supports the format and is compatible with it. Every other
     * case scores 0.
     */
    override fun score(obj: Any?): Int {
        val format = this.target as io.bidmachine.media3.common.b_2
        val info = obj as CodecInfo
        val mimeType = info.mimeType
        if (!mimeType.equals(format.n) && !mimeType.equals(CodecUtil.alternativeMimeType(format))) {
            return 0
        }
        if (info.isFormatSupported(format, false) && info.isCompatible(format)) {
            return 1
        }
        return 0
    }

    override fun get(): Any? {
        // Supplies the message text lazily from the activity's b field and a fixed prefix, so the
        // text is built only if a logger asks for it.
        return StringJoin.prefixWith((this.target as VideoPlayerActivity).b, "VideoPlayerActivity started, position: ")
    }

    override fun invoke(obj: Any?) {
        // Kinds 0, 1 and 2 notify a PlayerListener, while 22 and 23 update a StatsCollector. Any
        // other kind, such as 24 or 3, treats target as LoadData, so a wrong kind fails on the
        // cast rather than being ignored.
        when (this.kind) {
            0 -> {
                val session = this.target as PlayerSession
                (obj as PlayerListener).onMediaMetadataChanged(session.core.mediaMetadata)
                return
            }
            1 -> {
                val metadata = this.target as Metadata
                (obj as PlayerListener).onMetadata(metadata)
                return
            }
            2 -> {
                val details = this.target as DeviceDetails
                (obj as PlayerListener).onDeviceInfoChanged(details)
                return
            }
            22 -> {
                val snapshot = this.target as PlaybackSnapshot
                (obj as StatsCollector).lastSnapshot = snapshot
                return
            }
            23 -> {
                val counters = this.target as DecodeCounters
                val collector = obj as StatsCollector
                // Adds to the running totals, so repeated calls accumulate: a primaryTotal of 10
                // plus a primaryCount of 5 gives 15.
                collector.primaryTotal += counters.primaryCount
                collector.secondaryTotal += counters.secondaryCount
                return
            }
            else -> {
                val loadData = this.target as LoadData
                val collector = obj as StatsCollector
                collector.loadDataType = loadData.dataType
                return
            }
        }
    }

    override fun onApplyInsets(view: View, insets: InsetsState): InsetsState {
        // Kind 18 goes to AndroidWebViewContainer, and every other kind goes to WebView.
        return when (this.kind) {
            18 -> AndroidWebViewContainer.b(this.target as AndroidWebViewContainer, view, insets)
            else -> WebView.a(this.target as WebView, view, insets)
        }
    }

    override fun onActivityResult(obj: Any?) {
        val kind = this.kind
        val target = this.target
        // Kind 15 treats target as MraidActivity; any other kind treats it as VastActivity, which
        // logs the result code and data before calling its installer.
        when (kind) {
            15 -> {
                val activity = target as MraidActivity
                val result = obj as ActivityResult
                val installer = activity.k
                val resultCode = result.resultCode
                installer.a()
                return
            }
            else -> {
                val activity = target as VastActivity
                val result = obj as ActivityResult
                val i = VastActivity.i
                MolocoLogger.info("VastActivity", "Activity result received: resultCode=" + result.resultCode)
                MolocoLogger.info("VastActivity", "Activity result received: resultData=" + result.data)
                val installer = activity.h
                installer.a()
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        platform.onReviewFlowComplete(this.target as com.google.android.play.core.review.b_2, task)
    }

    override fun onCompleted(graphResponse: GraphResponse) {
        // Kind 9 selects the choose dialog and 10 the create dialog, while any other kind falls to
        // the switch dialog.
        when (this.kind) {
            9 -> ContextChooseDialog.a(this.target as ContextChooseDialog, graphResponse)
            10 -> ContextCreateDialog.a(this.target as ContextCreateDialog, graphResponse)
            else -> ContextSwitchDialog.a(this.target as ContextSwitchDialog, graphResponse)
        }
    }

    override fun onExecutionCompleted(result: ApsResult, obj: Any?) {
        Aps.a(this.target as ApsInitializationListener, result, obj as AdRegistration)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        IAPWorkerV8.handleQueryProductsResult(this.target as IAPWorkerV8, billingResult, queryProductDetailsResult)
    }

    override fun onSuccess(obj: Any?) {
        v2_2.a(this.target as SuccessTarget, obj)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        AdAdapterVideoAdmobBid.a(this.target as AdAdapterVideoAdmobBid, rewardItem)
    }

    override fun a(event: com.applovin.impl.sdk.d_2.a_2) {
        com.applovin.impl.sdk.e_2.d(this.target as com.applovin.impl.sdk.e_2, event)
    }

    override fun onCompleted(imageResponse: ImageResponse?) {
        ProfilePictureView.a(this.target as ProfilePictureView, imageResponse)
    }

    /**
     * Builds one TrackInfo per position in the group, in order, pairing index i with supports[i].
     * supports must have at least group.length entries, or ArrayIndexOutOfBoundsException is
     * thrown.
     */
    override fun create(rendererIndex: Int, group: TrackGroupData, supports: IntArray): RegularFrozenList {
        val parameters = this.target as TrackParameters
        val builder = FrozenList.builder()
        var index = 0
        while (index < group.length) {
            builder.add(TrackInfo(rendererIndex, group, index, parameters, supports[index]))
            index++
        }
        return builder.build()
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.b(this.target as LoginFragment, result)
    }
}
