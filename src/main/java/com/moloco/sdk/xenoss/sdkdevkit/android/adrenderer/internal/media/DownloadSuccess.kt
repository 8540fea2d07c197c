package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

/**
 * Successfully downloaded media asset
 */
internal class DownloadSuccess(
    /**
     * Path to downloaded file
     */
    val file: File,
) : MediaResult()
