// Stand-in for the Moloco SDK's result of a media download (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaResult).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public abstract class MediaResult {
}
