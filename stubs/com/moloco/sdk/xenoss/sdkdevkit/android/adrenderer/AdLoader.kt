// Stand-in for the Moloco SDK's ad loader interface (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.StateFlow

interface AdLoader {
    val isLoaded: StateFlow<Boolean>

    fun load(timeoutMs: Long, callback: AdLoadCallback)
}
