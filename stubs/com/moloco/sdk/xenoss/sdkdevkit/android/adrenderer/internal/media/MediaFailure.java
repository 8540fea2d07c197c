// Stand-in for the Moloco SDK's media download failure (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFailure).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public interface MediaFailure {
}
