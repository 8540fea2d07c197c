/*
 * Runs one of a fixed set of no-argument actions against a receiver object, chosen by the integer
 * callbackId given at construction. invoke() casts the receiver inherited from l_2 to the type
 * that id expects, then calls a method, sets values through a flow's j, or fires stored click
 * callbacks. Most branches return B_2.a; case 15 can throw instead. Actions cover ad clicks and
 * teardown, renderer activity flags, MRAID close, VAST playlist CTA handling and lazy video player
 * setup. The receiver must match the cast for the chosen id, or invoke() fails with a
 * ClassCastException.
 */
package com.moloco.sdk.internal.publisher.nativead;

import Pe.B_2;

import T5.I_2;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;

import com.moloco.sdk.internal.MolocoLogger;
import com.moloco.sdk.internal.services.bidtoken.ListenableTaskHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderable;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Tracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewAdHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.CloseAction;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.CloseClickBlock;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstall;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastPlayerState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderHolderNone;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyDecItem;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyMraidItem;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PlaylistItem;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderAdDone;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastLinearState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAdHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.RenderCompanion;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.RenderCompanionNone;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearPositions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.PlayerEventListener;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.PositionNone;

import e.D_2;

import sf.C_2;

import vf.o0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.l_2;

/**
 * Bound function reference that dispatches to one of several receiver methods by callback id.
 */
public final class NativeAdActionCallback extends l_2 implements ff.a_2 {
    /**
     * Selects the branch in invoke(); ids 20 and above all fall to the same call as case 20.
     */
    public final int callbackId;

    /**
     * The first six arguments go unchanged to l_2, which keeps the receiver that invoke() later
     * casts; callbackId is stored separately and never changes after construction.
     */
    public NativeAdActionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int callbackId) {
        super(arity, receiver, owner, name, signature, flags);
        this.callbackId = callbackId;
    }

    @Override
    public final Object invoke() {
        // No branch checks the receiver type first, so the id and the receiver's class must agree
        // when this object is built.
        switch (callbackId) {
            case 0:
                ((AdSessionEndTask) receiver).handleGeneralAdClick();
                return B_2.a;
            case 1:
                ((AdController) receiver).destroy();
                return B_2.a;
            case 2: {
                o0_2 actionTriggeredFlow = ((AdController) receiver).actionTriggeredFlow;
                actionTriggeredFlow.j(null, Boolean.TRUE);
                return B_2.a;
            }
            case 3: {
                o0_2 activeFlow = ((RendererHolder) receiver).activeFlow;
                activeFlow.j(null, Boolean.FALSE);
                return B_2.a;
            }
            case 4: {
                // Order matters here: the renderer is first marked triggered with TRUE, then its
                // active flow is set to FALSE.
                ViewRenderer viewRenderer = (ViewRenderer) receiver;
                viewRenderer.triggeredFlow.j(null, Boolean.TRUE);
                viewRenderer.activeFlow.j(null, Boolean.FALSE);
                return B_2.a;
            }
            case 5: {
                MraidRenderer mraidRenderer = (MraidRenderer) receiver;
                // The coroutine block is launched on the renderer's scope and runs later, while
                // the inline install dismissal below happens right away on the calling thread.
                CloseAction closeAction = CloseAction.SkipOrClose;
                // launches the close handling on the renderer's scope
                C_2.B(mraidRenderer.scope, null, null, new CloseClickBlock(mraidRenderer, closeAction, null, 1), 3);
                InlineInstall inlineInstall = mraidRenderer.inlineInstall;
                // When no inline install exists, only the close block is launched.
                if (inlineInstall != null) {
                    inlineInstall.dismiss("");
                }
                return B_2.a;
            }
            case 6:
                StaticAdRenderer.render((StaticAdRenderer) receiver);
                return B_2.a;
            // Cases 7 and 9 do the same thing: both call finish() on a VastRenderAdContext.
            case 7:
                ((VastRenderAdContext) receiver).finish();
                return B_2.a;
            case 8:
                ((AdRenderable) receiver).release();
                return B_2.a;
            case 9:
                ((VastRenderAdContext) receiver).finish();
                return B_2.a;
            case 10: {
                // Nothing happens when no click callback is stored in hrefState.
                ff.a_2 onClick = (ff.a_2) ((DecRenderer) receiver).hrefState.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                return B_2.a;
            }
            case 11: {
                ListenableTaskHolder hrefState = ((DecRenderer) receiver).hrefState;
                String url = (String) hrefState.url;
                // With a null url neither the URL callback nor tracking runs; with a url,
                // onUrlClick runs first and the url is then tracked even if onUrlClick is null.
                if (url != null) {
                    ff.a_2 onUrlClick = (ff.a_2) hrefState.onUrlClick;
                    if (onUrlClick != null) {
                        onUrlClick.invoke();
                    }
                    ((Tracker) hrefState.tracker).track(url);
                }
                return B_2.a;
            }
            // Cases 12 and 13 mirror cases 10 and 11, but read hrefState from a LinearRenderer
            // instead of a DecRenderer.
            case 12: {
                ff.a_2 onClick = (ff.a_2) ((LinearRenderer) receiver).hrefState.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                return B_2.a;
            }
            case 13: {
                ListenableTaskHolder hrefState = ((LinearRenderer) receiver).hrefState;
                String url = (String) hrefState.url;
                if (url != null) {
                    ff.a_2 onUrlClick = (ff.a_2) hrefState.onUrlClick;
                    if (onUrlClick != null) {
                        onUrlClick.invoke();
                    }
                    ((Tracker) hrefState.tracker).track(url);
                }
                return B_2.a;
            }
            case 14: {
                VastRenderAdContext vastRenderAdContext = (VastRenderAdContext) receiver;
                // start() runs before the state becomes RenderAdDone.Done, so anything start()
                // does still sees the earlier state.
                vastRenderAdContext.start();
                vastRenderAdContext.setState(RenderAdDone.Done);
                return B_2.a;
            }
            case 15: {
                // The current playlist item decides the CTA action: a companion holder is tracked
                // and reset, a linear item is repositioned, empty items and null only log a
                // warning.
                PlaylistItem value = (PlaylistItem) ((VastRenderAdContext) receiver).stateFlow.getValue();
                if (value instanceof VastRenderAdHolder) {
                    RenderCompanion renderCompanion = ((VastRenderAdHolder) value).companion;
                    PositionNone position = LinearPositions.NONE;
                    String url = renderCompanion.holder.url;
                    // Without a companion url the companion keeps its position and state and
                    // nothing is tracked.
                    if (url != null) {
                        renderCompanion.state.setPosition(position);
                        renderCompanion.setState(RenderCompanionNone.INSTANCE);
                        renderCompanion.tracker.track(url);
                    }
                } else if (value instanceof VastLinearState) {
                    LinearRenderer linearRenderer = ((VastLinearState) value).linear;
                    PositionNone position = LinearPositions.NONE;
                    linearRenderer.setPosition(true, position);
                } else if (value instanceof EmptyDecItem) {
                    MolocoLogger.warn$default(MolocoLogger.INSTANCE, "AdController",
                            "Empty CTA DEC playlist item reached", null, false, 12, null);
                } else if (value instanceof EmptyMraidItem) {
                    MolocoLogger.warn$default(MolocoLogger.INSTANCE, "AdController",
                            "Empty CTA Mraid playlist item reached", null, false, 12, null);
                } else {
                    // Any non-null item not matched above throws C6.m rather than logging; only a
                    // null item reaches the generic warning.
                    if (value != null) {
                        throw new C6.m();
                    }
                    MolocoLogger.warn$default(MolocoLogger.INSTANCE, "AdController",
                            "Empty CTA playlist item reached", null, false, 12, null);
                }
                return B_2.a;
            }
            case 16: {
                // Sets up the player only when a player view exists and no player was built yet,
                // so repeated calls reuse the existing player and only resume the surface.
                VideoPlayerHolder videoPlayerHolder = (VideoPlayerHolder) receiver;
                MolocoLogger.info$default(MolocoLogger.INSTANCE, "SimplifiedExoPlayer", "Init exo player", null,
                        false, 12, null);
                I_2 playerView = videoPlayerHolder.playerView;
                if (playerView != null) {
                    if (videoPlayerHolder.exoPlayer == null) {
                        // configures the player builder before building it
                        c5.h_2 builder = new c5.h_2(videoPlayerHolder.context);
                        Looper looper = videoPlayerHolder.looper;
                        // Each builder field is set after a W5.a_2.i(!builder.t) call, and t is
                        // set true last, so the looper and r must be assigned before that final
                        // step.
                        W5.a_2.i(!builder.t);
                        looper.getClass();
                        builder.h = looper;
                        W5.a_2.i(!builder.t);
                        builder.r = true;
                        W5.a_2.i(!builder.t);
                        builder.t = true;
                        c5.t_2 player = new c5.t_2(builder);
                        playerView.setPlayer(player);
                        videoPlayerHolder.exoPlayer = player;
                        // Playback is held off with x0(false) while the listener, volume, media
                        // and start position are attached; the real play flag is applied
                        // afterwards.
                        player.x0(false);
                        PlayerEventListener playerListener = videoPlayerHolder.playerListener;
                        playerListener.getClass();
                        player.n.a(playerListener);
                        // Volume is 0.0 when muted and 1.0 otherwise, so muting is done through
                        // volume.
                        player.C0(videoPlayerHolder.isMuted ? 0.0F : 1.0F);
                        videoPlayerHolder.prepareMedia(player, videoPlayerHolder.mediaSource);
                        long lastPosition = videoPlayerHolder.lastPosition;
                        // Seeks to the stored lastPosition at index a0(), so a rebuilt player
                        // resumes where the previous one stopped.
                        player.L(player.a0(), lastPosition, false);
                        if (videoPlayerHolder.shouldPlay) {
                            player.x0(true);
                        } else {
                            player.x0(false);
                        }
                        // The player state is published only while the render state equals
                        // VastRenderHolderNone.INSTANCE; in any other render state playerState is
                        // left as it is.
                        if (Intrinsics.areEqual(videoPlayerHolder.renderState.getValue(),
                                VastRenderHolderNone.INSTANCE)) {
                            VastPlayerState vastPlayerState = new VastPlayerState(player.g0());
                            videoPlayerHolder.playerState.j(null, vastPlayerState);
                        }
                    }
                    // This resume step runs on every call that finds a player view, including
                    // calls where the player already existed.
                    View videoSurface = playerView.e;
                    if (videoSurface instanceof GLSurfaceView) {
                        ((GLSurfaceView) videoSurface).onResume();
                    }
                }
                return B_2.a;
            }
            case 17:
                ((VideoPlayerHolder) receiver).release();
                return B_2.a;
            // setAdView(null) clears the held ad view; case 19 calls update() on the same
            // ViewAdHolder type.
            case 18:
                ((ViewAdHolder) receiver).setAdView(null);
                return B_2.a;
            case 19:
                ((ViewAdHolder) receiver).update();
                return B_2.a;
            case 20:
                ((D_2) receiver).f();
                return B_2.a;
            // Any id not listed, including negative ones, treats the receiver as D_2 just like
            // case 20.
            default:
                ((D_2) receiver).f();
                return B_2.a;
        }
    }
}
