/*
 * Handles a native ad's load-result reporting, inline app installs, event-task dispatch and
 * auction callbacks. It keeps seven untyped slots, and each method reads them back as whatever
 * types its path needs. The secondary constructor fills the slots for the install path, and
 * tryAutoInstall then feeds launchInlineInstall, which works out a bundle id and referrer and
 * either sends an install intent or opens the store URL instead. The auction and load callbacks
 * share a one-shot pattern: acquireRequest hands out the weakly held request at most once, and
 * release marks the instance finished. dispatchTasks filters tasks by registered sources and takes
 * out a permission task for a network round trip; otherwise it runs executeTasks directly.
 */
package app.nativead.install

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import com.explorestack.protobuf.openrtb.Response
import com.moloco.sdk.internal.MolocoLogger
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdRequest
import io.bidmachine.AdRequestParameters
import io.bidmachine.AdResponse
import io.bidmachine.ImageData
import io.bidmachine.ImageDataImpl
import io.bidmachine.MediaAssetType
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.UrlProvider
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ads.AuctionResultListener
import ads.ErrorLogger
import ads.LoadListener
import ads.ThreadUtils
import app.message.model.AdEventPayload
import app.message.model.EventTask
import app.callback.AdElementHost
import app.callback.TargetTask
import app.gradient.CoroutineDispatchers
import assets.AssetsHolder
import assets.ReadyFlagHolder
import callbacks.ResultCallback
import download.ImageDownloadTask
import enums.EventTaskTypes
import errors.AdError
import http.NetworkRequest
import impressions.BlockRegistry
import logging.Logger
import media.NativeData
import network.NetworkRequestBuilder
import network.RequestClient
import parsing.ParamsBuilder
import permissions.PermissionRequestCallback
import remote.RemoteConfigHolder
import requests.ImageCallback
import requests.PermissionRequestInfo
import adtask.AdSuspendLambda
import tracking.DataCopier
import validation.BundleIdValidator

/**
 * Implements both AuctionResultListener and LoadListener, so one instance can receive auction
 * outcomes and load callbacks. Every slot is read through a cast whose target type depends on
 * which path is using the instance.
 */
@Suppress("UNCHECKED_CAST")
class NativeInstallHandler() : AuctionResultListener, LoadListener {
    // The same slots hold different objects depending on how the instance is set up.
    @JvmField
    var target: Any? = null

    /**
     * Read as the bundle id String in launchInlineInstall, a ReadyFlagHolder in the asset checks,
     * a String passed to UrlProvider in onSuccess, and a DataCopier in dispatchTasks.
     */
    @JvmField
    var config: Any? = null

    /**
     * Read as a BundleIdValidator on the install path, an AdProcessCallback when reporting load
     * results, and AdRequestParameters on the auction path.
     */
    @JvmField
    var params: Any? = null

    /**
     * Read as NativeData, a NetworkAdUnitManager, or the a_2 task API, depending on the caller.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Read as an AssetsHolder, the auto-install settings, a CoroutineScope, or a WeakReference to
     * the pending request.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Read as the metric recorder, CoroutineDispatchers, a Lazy RequestClient, or the
     * AtomicBoolean that marks the request as already handed out.
     */
    @JvmField
    var provider: Any? = null

    /**
     * Read as the AtomicBoolean finished flag on the auction path, or as the CopyOnWriteArrayList
     * of queued image downloads that notifyLoadResult checks.
     */
    @JvmField
    var state: Any? = null

    /**
     * Fills the slots for the inline-install path. tryAutoInstall and launchInlineInstall read
     * target, config, params, holder and provider back with these same types, so moving a value to
     * another slot breaks their casts.
     */
    constructor(
        installer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2,
        bundleId: String?,
        validator: BundleIdValidator?,
        callbacks: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.b_2?,
        autoConfig: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.a_2?,
        recorder: com.moloco.sdk.acm.recorder.b_2?
    ) : this() {
        target = installer
        config = bundleId
        params = validator
        delegate = callbacks
        holder = autoConfig
        provider = recorder
        state = AtomicBoolean(false)
    }

    /**
     * Reports a load result only when no image downloads remain queued in state. While any
     * download is pending it does nothing, so it must be called again once the list is empty. The
     * synchronized block serializes the check and the report across threads.
     */
    fun notifyLoadResult() {
        if ((state as CopyOnWriteArrayList<*>).isEmpty()) {
            synchronized(this) {
                // When the form asks for validation and hasValidAssets fails, the load fails with
                // an error. With validation off, success is reported without checking any assets.
                if ((config as ReadyFlagHolder).validateAssets && !hasValidAssets()) {
                    (params as AdProcessCallback).processLoadFail(
                        AdError.create("Native assets are invalid")
                    )
                } else {
                    (params as AdProcessCallback).processLoadSuccess()
                }
            }
        }
    }

    /**
     * Checks the required media types in order: icon, then image, then video. An icon or image
     * counts as present if it has a local URI or a decoded image, so a null asset object fails.
     * For example, a required icon with neither value returns false at once. Any exception during
     * the checks is logged and counts as invalid.
     */
    fun hasValidAssets(): Boolean {
        val assets = holder as AssetsHolder
        val form = config as ReadyFlagHolder
        return try {
            if (form.isRequired(MediaAssetType.Icon)) {
                if (assets.icon?.localUri == null && assets.icon?.image == null) return false
            }
            if (form.isRequired(MediaAssetType.Image)) {
                if (assets.image?.localUri == null && assets.image?.image == null) return false
            }
            // Video is checked last, so its result is the method's result. It passes when either
            // the markup or the URL is non-empty; for example, empty markup with a set URL gives
            // true.
            if (form.isRequired(MediaAssetType.Video)) {
                val nativeData = (delegate as NativeData)
                !(TextUtils.isEmpty(nativeData.videoMarkup) && TextUtils.isEmpty(nativeData.videoUrl))
            } else {
                true
            }
        } catch (exception: Exception) {
            ErrorLogger.log(exception)
            false
        }
    }

    /**
     * Runs only when the auto-install settings are present and their a value is true. Otherwise it
     * returns before recording any metric or launching anything.
     */
    fun tryAutoInstall(str: String?, view: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Y_2) {
        val metricRecorder = provider as com.moloco.sdk.acm.recorder.b_2?
        val autoConfig =
            holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.a_2?

        if (autoConfig == null || !autoConfig.a) return

        if (metricRecorder != null) {
            // The start metric, tagged with step auto_inline, is recorded before the launch, and
            // only when a recorder exists.
            val metricRecord = com.moloco.sdk.acm.d_2("store_launch_started")
            metricRecord.a("step", "auto_inline")

            (metricRecorder as com.moloco.sdk.acm.recorder.c_2).a(metricRecord)
        }

        // The settings' d value takes priority over the passed store URL. The e_2 callback built
        // around this instance becomes launchInlineInstall's success callback.
        launchInlineInstall(
            view,
            autoConfig.d ?: str,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.e_2(this, 0)
        )

        // Without a c value the method stops here, so neither the logged event nor the completion
        // metric is emitted. These steps run whichever branch launchInlineInstall took.
        val autoInstallRecord = autoConfig.c ?: return
        MolocoLogger.info("InlineInstallLauncher", "auto_halfsheet_shown success")
        com.moloco.sdk.service_locator.j_2.b().a(autoInstallRecord)
        MolocoLogger.info(
            "InlineInstallLauncher", "auto_inline_success fire this event once: $autoInstallRecord"
        )

        if (metricRecorder != null) {
            // The completion metric is recorded after the event has been passed on, again only
            // when a recorder exists.
            val resultRecord = com.moloco.sdk.acm.d_2("store_launch_complete")
            resultRecord.a("result", "auto_halfsheet_shown")

            (metricRecorder as com.moloco.sdk.acm.recorder.c_2).a(resultRecord)
        }
    }

    /**
     * Resolves a bundle id and referrer, then either sends the installer's intent or falls back to
     * passing storeUrl to uiHandler.a. The configured id is used if it matches the validator
     * pattern; otherwise the id comes from the query of a store URL. Example: with config null and
     * a market-scheme storeUrl carrying id com.x and referrer abc, the method gets bundle com.x
     * and referrer abc, provided com.x matches the pattern.
     */
    fun launchInlineInstall(
        uiHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Y_2,
        storeUrl: String?,
        successCallback: (Any?) -> Unit
    ) {
        val bundlePattern = (params as BundleIdValidator).pattern as Regex
        // A configured id that fails the pattern is discarded and the URL is tried instead.
        val bundleId = (config as String?)?.takeIf { bundlePattern.matches(it) }
            ?: storeUrl?.let { url ->
                try {
                    val parsedUri = Uri.parse(url)
                    val scheme = parsedUri.scheme?.lowercase()
                    val host = parsedUri.host?.lowercase()
                    // Only a market scheme or the store host checked below yields an id. Any other
                    // URL, or one that fails to parse, gives null.
                    when {
                        scheme == "market" -> parsedUri.getQueryParameter("id")
                        host?.contains("play.google.com") == true -> parsedUri.getQueryParameter("id")
                        else -> null
                    }
                } catch (ex: Exception) {
                    MolocoLogger.error(
                        "BundleExtractor",
                        "Failed to parse URL for bundle ID", ex
                    )
                    null
                }
            }
        // The referrer is parsed from storeUrl on its own, so it can be present even when the
        // bundle id came from config.
        val referrer = storeUrl?.let { url ->
            try {
                val parsedUri = Uri.parse(url)
                val scheme = parsedUri.scheme?.lowercase()
                val host = parsedUri.host?.lowercase()
                when {
                    scheme == "market" -> parsedUri.getQueryParameter("referrer")
                    host?.contains("play.google.com") == true -> parsedUri.getQueryParameter("referrer")
                    else -> null
                }
            } catch (ex: Exception) {
                MolocoLogger.error(
                    "BundleExtractor",
                    "Failed to parse URL for referrer", ex
                )
                null
            }
        }
        // This g_2.a value is what successCallback receives on both fallback paths.
        val installStatus = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.g_2.a
        // The pattern is checked again because an id taken from the URL has not been validated
        // yet.
        if (bundleId != null && bundlePattern.matches(bundleId)) {
            val inlineInstaller =
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.n_2
            val resultHandler = com.moloco.sdk.internal.publisher.H_2(successCallback, 6)
            val installerScope = inlineInstaller.c
            inlineInstaller.b()
            val intentFactory = inlineInstaller.f
            val context = inlineInstaller.a
            val packageName = context.packageName
            // The factory receives the bundle id, the referrer (possibly null) and this app's
            // package name. Its result must be an Intent, or the cast throws.
            val intent = intentFactory.invoke(bundleId, referrer, packageName) as Intent
            val intentResolver = inlineInstaller.g
            val packageManager: PackageManager = context.packageManager
            // When the resolver returns false, storeUrl is passed to uiHandler.a instead. If
            // storeUrl is also null, nothing happens and the callback is not invoked.
            if (!(intentResolver.invoke(packageManager, intent) as Boolean)) {
                if (storeUrl != null) {
                    MolocoLogger.info("InlineInstallLauncher", "Cannot resolve app install intent")
                    MolocoLogger.info("InlineInstallLauncher", "inline_install_fallback")
                    uiHandler.a(storeUrl)
                    successCallback.invoke(installStatus)
                }
            } else {
                // Both coroutines, variants 0 and 1, are launched in the installer's scope before
                // the intent is sent.
                val firstJob = installerScope.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m(
                        inlineInstaller, null, 0
                    ) as (suspend CoroutineScope.() -> Unit)
                )
                val secondJob = installerScope.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.m(
                        inlineInstaller, null, 1
                    ) as (suspend CoroutineScope.() -> Unit)
                )
                // The result handler and both jobs are stored on the installer's h field before
                // the intent goes out, so they are in place by the time the launch happens.
                inlineInstaller.h =
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.l_2(
                        resultHandler, secondJob, firstJob
                    )
                inlineInstaller.b.b(intent)
            }
        } else {
            // Reached when no valid bundle id was found. A non-empty storeUrl is still passed to
            // uiHandler.a and the callback is invoked; a null or empty one ends the call silently.
            MolocoLogger.warn(
                "InlineInstallLauncher",
                "Store URL found but bundle extraction/validation failed: $storeUrl"
            )
            if (!storeUrl.isNullOrEmpty()) {
                uiHandler.a(storeUrl)
                successCallback.invoke(installStatus)
            }
        }
    }

    /**
     * Schedules the event on the main dispatcher within holder's scope, so on this path holder
     * must be a CoroutineScope and provider a CoroutineDispatchers. The method returns before the
     * event is handled.
     */
    fun sendEvent(type: AdEventPayload, vararg argv: Any?) {
        (holder as CoroutineScope).launch(
            (provider as CoroutineDispatchers).main,
            block = AdSuspendLambda(this, argv, type, null, 14) as (suspend CoroutineScope.() -> Unit)
        )
    }

    /**
     * Queues a download only for an image with no decoded bitmap and a non-empty remote URL. In
     * every other case it returns early and callback is never attached or invoked.
     */
    fun loadRemoteImage(image: ImageData?, callback: (Any?) -> Unit) {
        if (image == null || image.image != null) return
        val url = image.remoteUrl
        if (url.isNullOrEmpty()) return
        val loader = ImageCallback()
        loader.callback = callback
        // Adding the task to state makes the list non-empty, which holds back notifyLoadResult
        // until the list is empty again.
        loader.owner = this
        (state as CopyOnWriteArrayList<Any>).add(
            ImageDownloadTask(
                target,
                (provider as Lazy<*>).value as RequestClient,
                loader,
                url
            )
        )
    }

    /**
     * Runs the tasks in list order, mapping each type to an index through EventTaskTypes.ordinal
     * and calling the matching method on the a_2 API in delegate. Each task has its own try, so
     * one that throws is logged and the rest still run. Indexes 7, 12 and 14 launch coroutines on
     * the host's main dispatcher, so their work finishes after this method returns. Any other
     * index is skipped.
     */
    fun executeTasks(actions: ArrayList<EventTask>, type: AdEventPayload, vararg argv: Any?) {
        for (action in actions) {
            val api = delegate as com.moloco.sdk.internal.error.api.a_2
            // The branches that need the host reach it through the API's c field, cast to the same
            // type, and then its d field.
            val screenLogger = api.c as com.moloco.sdk.internal.error.api.a_2
            val taskType = action.type
            val taskTarget = action.target
            val taskValue = action.value
            try {
                when (EventTaskTypes.ordinal(taskType)) {
                    0 -> api.s(type, taskType, taskValue)
                    1 -> api.o(type, taskType, taskValue, *argv)
                    2 -> api.c(type, taskType, taskValue, *argv)
                    3 -> api.z(type, taskType)
                    4 -> api.b(type, taskType)
                    5 -> api.t(type, taskType, taskTarget, *argv)
                    6 -> api.A(type, taskType, taskTarget, *argv)
                    // Logs the target, then launches TargetTask variant 1 for it.
                    7 -> {
                        api.q(type, taskType, "target - %s", taskTarget)
                        val host = screenLogger.d as AdElementHost
                        val environment = host.environment
                        environment.scope().launch(
                            environment.dispatchers.main,
                            block = TargetTask(host, taskTarget, null, 1) as (suspend CoroutineScope.() -> Unit)
                        )
                    }
                    8 -> api.x(type, taskType, taskTarget, *argv)
                    9 -> api.g(type, taskType, taskTarget, *argv)
                    10 -> api.v(type, taskType, taskTarget, *argv)
                    11 -> api.e(type, taskType, taskTarget, taskValue)
                    // A null value skips this task entirely, without logging. Otherwise the
                    // value's string form is logged and passed to the launched task.
                    12 -> {
                        if (taskValue != null) {
                            val url = taskValue.toString()
                            api.q(type, taskType, "target - %s, value - %s", taskTarget, url)
                            val host = screenLogger.d as AdElementHost
                            val environment = host.environment
                            environment.scope().launch(
                                environment.dispatchers.main,
                                block = AdSuspendLambda(host, taskTarget, null, url, 13)
                                        as (suspend CoroutineScope.() -> Unit)
                            )
                        }
                    }
                    13 -> api.f(type, taskType, taskTarget, taskValue, *argv)
                    14 -> {
                        api.q(type, taskType, "target - %s", taskTarget)
                        val host = screenLogger.d as AdElementHost
                        val environment = host.environment
                        environment.scope().launch(
                            environment.dispatchers.main,
                            block = TargetTask(host, taskTarget, null, 2) as (suspend CoroutineScope.() -> Unit)
                        )
                    }
                    15 -> api.p(type, taskType, taskTarget, taskValue)
                    // A null or blank value, or one that RemoteConfigHolder.parse returns null
                    // for, is reported through the static d call with the label value, and no
                    // sheet is shown.
                    16 -> {
                        val url = taskValue?.toString()
                        if (url != null && !url.isBlank()) {
                            val sheetParams = RemoteConfigHolder.parse(url)
                            if (sheetParams == null) {
                                com.moloco.sdk.internal.error.api.a_2.d(type, taskType, "value")
                            } else {
                                api.q(type, taskType, "%s", url)
                                (screenLogger.d as AdElementHost).callbackAdapter?.showPrivacySheet(sheetParams)
                            }
                        } else {
                            com.moloco.sdk.internal.error.api.a_2.d(type, taskType, "value")
                        }
                    }
                    17 -> api.m(type, taskType, taskValue)
                    18 -> {
                        api.q(type, taskType, null)
                        (screenLogger.d as AdElementHost).callbackAdapter?.onValidationComplete()
                    }
                    19 -> {
                        api.q(type, taskType, null)
                        (screenLogger.d as AdElementHost).callbackAdapter?.onValidationFailure()
                    }
                    // Index 20 is not run here. It only writes a warning when logging is enabled,
                    // because the log text says that task must be executed alone.
                    20 -> {
                        if (Logger.isEnabled) {
                            Logger.log(
                                "Event", "RequestPermission task must not be executed with other tasks! Check integration!"
                            )
                        }
                    }
                    // If the host has no callback adapter, the log call is the only effect.
                    21 -> {
                        api.q(type, taskType, null)
                        (screenLogger.d as AdElementHost).callbackAdapter?.requestSpecialPermission()
                    }
                    else -> {}
                }
            } catch (throwable: Throwable) {
                Logger.logError(throwable)
            }
        }
    }

    /**
     * Handles an auction outcome that carries an optional AdError. After calling x0_2's c with
     * target and resetting the ad unit manager, a cached response for params takes precedence over
     * the error. If a request can be acquired, that request receives the cached response as a
     * success; if not, the response is set to Idle. With no cached response, the pending request
     * is told the load failed with the cause. Every branch ends in release, so later callbacks
     * find no request.
     */
    override fun processAuctionResult(response: Any?) {
        val cause = response as AdError?
        io.bidmachine.x0_2.a().c(target as String?)
        val adUnitManager = delegate as NetworkAdUnitManager
        adUnitManager.notifyNetworkAuctionResult(null)
        adUnitManager.notifyNetworkClearAuction()
        val cachedResponse: AdResponse? = io.bidmachine.AdResponseManager.getInstance().takeCachedResponse(params as AdRequestParameters?)
        if (cachedResponse != null) {
            val request = acquireRequest()
            if (request != null) {
                val pending = request as io.bidmachine.f_2
                val adRequest: AdRequest = pending.c
                // The auction URL stored in the pending entry is set on the request before the
                // success is processed.
                adRequest.setAuctionUrl(pending.a)
                adRequest.processApiRequestSuccess(cachedResponse)
            } else {
                cachedResponse.setStatus(io.bidmachine.AdResponseStatus.Idle)
            }
            release()
            return
        }
        val request = acquireRequest()
        if (request != null) {
            val pending = request as io.bidmachine.f_2
            pending.c.processApiRequestLoadedFail(pending.b, cause)
        }
        release()
    }

    /**
     * Hands out the weakly held request at most once. It returns the request only when state is
     * false (not finished), provider is false (not yet acquired) and the reference is still live.
     * The first successful call sets provider to true, so a second call, or any call after
     * release, returns null.
     */
    fun acquireRequest(): io.bidmachine.n_2? {
        val requestRef: Reference<*> = holder as WeakReference<*>
        val isAcquired = provider as AtomicBoolean
        if (!(state as AtomicBoolean).get() && !isAcquired.get() && requestRef.get() != null) {
            isAcquired.set(true)
            return requestRef.get() as io.bidmachine.n_2?
        }
        return null
    }

    /**
     * Marks the instance finished and clears the request reference, so from then on acquireRequest
     * always returns null.
     */
    fun release() {
        (state as AtomicBoolean).set(true)
        (holder as WeakReference<*>).clear()
    }

    /**
     * Passes params, the ad unit manager, the response and a DataCopier variant 5 wrapping this
     * instance to B0_2.a. Unlike the other callbacks, it does not acquire or release the request
     * itself.
     */
    override fun onSuccess(result: Any?) {
        val response = result as Response?
        io.bidmachine.x0_2.a().c(target as String?)
        UrlProvider.setAuctionUrlFromSuccessRequest(config as String?)
        io.bidmachine.B0_2.a(
            params as AdRequestParameters?,
            delegate as NetworkAdUnitManager?,
            response,
            DataCopier(
                this,
                5
            )
        )
    }

    /**
     * Cancels the pending request if it can still be acquired, then releases. If the request was
     * already taken or has been collected, only the auction reset takes effect.
     */
    override fun onCanceled() {
        io.bidmachine.x0_2.a().c(target as String?)
        (delegate as NetworkAdUnitManager).notifyNetworkClearAuction()
        val request = acquireRequest()
        if (request != null) {
            (request as io.bidmachine.f_2).c.processApiRequestCancel()
        }
        release()
    }

    companion object {
        /**
         * Filters the tasks, then either runs them at once or first makes a network request and
         * hands the remaining tasks to PermissionRequestCallback. A task with sources survives
         * only if at least one source id is in the registry; a task without sources always
         * survives. When no task has type 21, executeTasks runs immediately. Otherwise that task
         * is removed, and each early exit before the request invokes the callback with null.
         */
        @JvmStatic
        fun dispatchTasks(
            loader: NativeInstallHandler,
            taskList: List<EventTask>,
            type: AdEventPayload,
            vararg argv: Any?
        ) {
            val filteredActions = ArrayList(
                taskList.filter { action ->
                    val tracker = loader.config as DataCopier
                    val sources = action.sources
                    if (sources.isNotEmpty()) {
                        val sourceIds = sources.map { it.toString() }
                        val container = tracker.registry as BlockRegistry
                        // All lookups for one task happen while holding the registry's lock.
                        synchronized(container.lock) {
                            sourceIds.isEmpty() || sourceIds.any { sourceId -> container.contains(sourceId) }
                        }
                    } else {
                        true
                    }
                }
            )
            // Only the first task whose raw type is 21 is removed; any further ones stay in the
            // list.
            val permissionTask = filteredActions.firstOrNull { it.type == 21 }
            if (permissionTask != null) {
                filteredActions.remove(permissionTask)
            }
            if (permissionTask == null) {
                loader.executeTasks(filteredActions, type, *argv)
                return
            }
            val agent = loader.delegate as com.moloco.sdk.internal.error.api.a_2
            // The first argument's string form becomes the impression id. With no arguments it is
            // null.
            val impressionId = argv.firstOrNull()?.toString()
            // The callback gets its own shallow copy of argv, so later changes to the caller's
            // array do not reach it.
            val baseCallback = PermissionRequestCallback(loader, type, filteredActions, argv.copyOf())

            // реквест пермишна
            val permissionUrl = permissionTask.value?.toString()
            // For a missing or blank URL, the problem is reported, the callback is invoked with
            // null and no request is made.
            if (permissionUrl == null || permissionUrl.isBlank()) {
                com.moloco.sdk.internal.error.api.a_2.d(type, 21, "request permission url")
                baseCallback.invoke(null)
                return
            }
            agent.q(type, 21, "%s", permissionUrl)
            val errorScope = agent.c as com.moloco.sdk.internal.error.api.a_2
            val sourceName = agent.d as String
            // Without a NetworkRequestBuilder instance, the failure is logged under the host's tag
            // and the callback again receives null.
            if (NetworkRequestBuilder.instance == null) {
                Logger.log(
                    (errorScope.d as AdElementHost).tag,
                    "Can't request PermissionRequest. NetworkRequestBuilder is null"
                )
                baseCallback.invoke(null)
                return
            }
            val initialHeaders = HashMap<String, String>()
            val extraHeaders = HashMap<String, String>()
            val requestInfo = PermissionRequestInfo(type, sourceName, impressionId, filteredActions)
            val paramsBuilder = ParamsBuilder(25)
            val requestTask = ResultCallback(baseCallback, 22)

            // Runs on NetworkRequest's default executor. requestInfo carries the event type,
            // source name, impression id and remaining tasks, and ResultCallback variant 22 wraps
            // baseCallback to receive the result.
            NetworkRequest(
                permissionUrl,
                2,
                initialHeaders,
                extraHeaders,
                3,
                null,
                requestInfo,
                paramsBuilder,
                requestTask,
                null
            ).execute(NetworkRequest.defaultExecutor)
        }

        /**
         * Grabs one frame from a local video, saves it as a JPEG in the cache and sets its URI as
         * the local URI of the holder's image. It runs only when the video URI has a path that
         * exists on disk and the main image has no remote URL. A missing metadata value, a null
         * frame or a write failure leaves frameFile null, and a null local URI is then set.
         */
        @JvmStatic
        fun cacheVideoThumbnail(
            loader: NativeInstallHandler,
            context: Context,
            videoUri: Uri?
        ) {
            val mainImage: ImageData? = (loader.delegate as NativeData).mainImage
            val remoteUri: String? = mainImage?.remoteUrl
            if (videoUri != null) {
                val stringUri = videoUri.path
                if (stringUri != null && remoteUri.isNullOrEmpty() && File(stringUri).exists()) {
                    val mainHandler: Handler = ThreadUtils.mainHandler
                    val mediaRetriever = MediaMetadataRetriever()
                    // setDataSource, extractMetadata and the toLong conversion all sit outside the
                    // try, so a failure in any of them propagates to the caller.
                    mediaRetriever.setDataSource(context, videoUri)
                    // The string from metadata key 9 is parsed as a Long and used as the frame
                    // time.
                    val duration = mediaRetriever.extractMetadata(9)
                    var frameFile: File? = null
                    if (duration != null) {
                        val frameBitmap = mediaRetriever.getFrameAtTime(duration.toLong(), 2)
                        if (frameBitmap != null) {
                            var outStream: FileOutputStream? = null
                            try {
                                val cacheDirectory = File(context.cacheDir, "native_video_thumb")
                                // If the directory cannot be created, the parent is null, so the
                                // file is resolved as a relative path rather than inside the
                                // cache.
                                val finalCacheDirectory =
                                    if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
                                        null
                                    } else {
                                        cacheDirectory
                                    }
                                val thumbFile = File(
                                    finalCacheDirectory,
                                    ThreadUtils.hashName(
                                        videoUri.toString()
                                    )
                                )
                                outStream = FileOutputStream(thumbFile)

                                frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                                // frameFile is set only after compress returns, so an exception
                                // leaves it null.
                                frameFile = thumbFile
                            } catch (error: Exception) {
                                ErrorLogger.log(error)
                            } finally {
                                // Flush and close run on both outcomes. outStream can still be
                                // null here if the file could not be opened.
                                ThreadUtils.flush(outStream)
                                ThreadUtils.close(outStream)
                            }
                        }
                    }
                    val mediaStream = loader.holder as AssetsHolder
                    var imgUri: Uri? = null
                    if (frameFile != null) {
                        imgUri = Uri.fromFile(frameFile)
                    }
                    val localImage: ImageDataImpl? = mediaStream.image
                    localImage?.setLocalUri(imgUri)
                }
            }
        }
    }

}
