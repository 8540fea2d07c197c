// Stand-in for the Moloco SDK's video player (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayer).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer;

public interface VideoPlayer {
    void setSource(String source);

    void seekTo(long positionMillis);

    void play();

    void pause();
}
