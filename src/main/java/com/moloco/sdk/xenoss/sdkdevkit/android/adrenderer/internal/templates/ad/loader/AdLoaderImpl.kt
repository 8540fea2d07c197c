/*
 * Marks an ad as loaded without any loading step. The load method launches a coroutine in the
 * given scope that sets the isLoaded flow to true and then calls the callback's onSuccess.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoadCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class AdLoaderImpl(
    private val adm: String,
    private val scope: CoroutineScope,
    private val webView: TemplateWebView,
) : AdLoader {
    private val loadedState = MutableStateFlow(false)
    override val isLoaded: StateFlow<Boolean> = loadedState
    override fun load(
        timeoutMs: Long,
        callback: AdLoadCallback,
    ) {
        scope.launch {
            // Emitting before onSuccess means a callback that reads isLoaded already sees true.
            loadedState.emit(true)
            callback.onSuccess()
        }
    }
}
