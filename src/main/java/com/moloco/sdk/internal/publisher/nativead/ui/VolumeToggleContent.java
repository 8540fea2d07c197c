/*
 * Composable content for a volume toggle. When the call is not skipped, it gathers the renderer's
 * context, a colors value built from two volume drawables, a click handler and the shared default
 * icon content. It then passes them, with the stored modifier state and media state, to one
 * ng.b_2.j call. The four constructor values stay fixed for the instance and are read again on
 * each invocation.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import N.o_2;

import kotlin.Unit;

import Z.m;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastRenderAdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.IconContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VolumeIcons;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VolumeToggleDefaults;

import f0.t_2;

public final class VolumeToggleContent implements Function2 {

    /**
     * adRenderer supplies the VastRenderAdContext passed to the rendering call.
     */
    public final AdRenderer adRenderer;

    /**
     * One handler serves every click slot of the VolumeIcons built below.
     */
    public final ff.a_2 onClick;

    public final m modifierState;

    /**
     * mediaState is passed straight to the rendering call.
     */
    public final MediaState mediaState;

    public VolumeToggleContent(
            AdRenderer adRenderer,
            ff.a_2 onClick,
            m modifierState,
            MediaState mediaState
    ) {
        this.adRenderer = adRenderer;
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.mediaState = mediaState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer and changed bits come in as Objects and are cast here. A caller passing
        // other types gets ClassCastException.
        o_2 composer = (o_2) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
            composer.K();
        } else {
            VastRenderAdContext context = adRenderer.context;

            long l = t_2.b;

            ff.a_2 function2 = onClick;
            // The same handler fills all three VolumeIcons slots, so each one triggers onClick.
            VolumeIcons volumeIcons = new VolumeIcons(function2, function2, function2);

            composer.P(-1062465295);
            long iconColor = t_2.d;
            // The volume-off and volume-up drawables are loaded through the composer and combined
            // with iconColor into the value passed as colors.
            ComposableLambdaImpl colors = ng.b_2.d(0L, 0L, 0L, Z.a_2.b, null, iconColor,
                    ng.b_2.H(R.drawable.moloco_twotone_volume_off_24, composer),
                    ng.b_2.H(R.drawable.moloco_twotone_volume_up_24, composer), composer, 559);
            composer.r(false);

            // The default content comes from NativeAdUiDefaults, which is the same instance as
            // NativeAdUiConstants.contentLambda.
            ComposableLambdaImpl content = NativeAdUiDefaults.contentContent;
            int stable = VolumeToggleDefaults.$stable;
            composer.P(718660168);
            // icon wraps that content in IconContent through j_2.b with a fixed int.
            ComposableLambdaImpl icon = V.j_2.b(composer, 1901828083, new IconContent(content));
            composer.r(false);

            // The context, modifierState, colors, volumeIcons, icon and mediaState all reach this
            // single call. The other slots are null or false.
            ng.b_2.j(context, modifierState, l, colors, null, null, null, null, volumeIcons, null, null, icon, mediaState, false, composer, 818110848, 9280);
        }
        return Unit.INSTANCE;
    }
}
