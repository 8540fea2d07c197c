// Stand-in for the Moloco SDK's media stream state (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamState):
// sealed, so a when over Complete, InProgress and Failure is complete.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

sealed class StreamState
