/*
 * Routes one click listener type to eight kinds of click handling, chosen by mode and fed by a
 * target and a payload whose real types depend on that mode. Most modes forward the target, the
 * payload and the clicked view to a static handler. Mode 1 does the work itself: it checks that a
 * VideoPlayer has a media player and a video file path, marks that player as clicked and active,
 * pauses it, and opens VideoPlayerActivity at the position where playback stood.
 */
package ads.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import app.video.VideoPlayer;

import media.MediaAsset;
import media.VideoAsset;

import com.inmobi.media.Nj;
import com.inmobi.media.ads.network.inmobiJson.model.Image;
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import io.bidmachine.nativead.view.VideoPlayerActivity;

import yads.i82;
import yads.pb_2;
import yads.r90;
import yads.u90;

import ads.ErrorLogger;
import ads.ThreadUtils;

public final class ClickDispatcher implements View.OnClickListener{
    public final int mode;
    /**
     * Both target and payload are plain Objects; each case casts them, so building a dispatcher
     * with a mode that does not match their types throws ClassCastException on click.
     */
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
    @Override public final void onClick(View view) {
        int mode = this.mode;
        Object payload1 = payload;
        Object target1 = target;
        switch (mode) {
            case 0:
                Nj.a((Nj) target1, (Image) payload1, view);
                return;
            case 1:
                VideoPlayer videoPlayer = (VideoPlayer) target1;
                TextureView textureView = (TextureView) payload1;
                MediaAsset asset = videoPlayer.mediaAsset;
                // Each null check below ends the click silently: no asset, no file Uri, no path or
                // no media player means nothing is logged or launched.
                if (asset != null) {
                    // The asset must be a VideoAsset, or this cast throws.
                    Uri uri = ((VideoAsset)asset).fileUri;
                    if (uri != null) {
                        String path = uri.getPath();
                        if (path != null) {
                            MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
                            if (mediaPlayer != null) {
                                ErrorLogger.debug("Video has been clicked");
                                // The static activePlayer field is set to this player, so the most
                                // recently clicked player replaces any earlier one.
                                VideoPlayer.activePlayer = videoPlayer;
                                videoPlayer.clicked = true;
                                int seekTo;
                                // The resume point is the current position only when the player is
                                // ready and playing; for a paused or unprepared player it is 0, so
                                // the activity starts from the beginning.
                                if (videoPlayer.isReady() && mediaPlayer.isPlaying()) {
                                    seekTo = mediaPlayer.getCurrentPosition();
                                }else{
                                    seekTo = 0;
                                }
                                // Playback pauses before the activity opens, so the inline player
                                // and the full-screen one do not play at the same time.
                                videoPlayer.pausePlayback();
                                Context launchContext = textureView.getContext();
                                int activityState = VideoPlayerActivity.e;
                                Intent intent =
                                        new Intent(launchContext, VideoPlayerActivity.class);
                                // The activity receives the file path and the seek position as
                                // extras under these two keys.
                                intent.putExtra("io.bidmachine.fileUri", path);
                                intent.putExtra("io.bidmachine.seekTo", seekTo);
                                Context context = textureView.getContext();
                                Handler handler = ThreadUtils.mainHandler;
                                try {
                                    // A new task is needed when starting from a non-activity context
                                    if (!(context instanceof Activity)) {
                                        intent.addFlags(268435456);
                                    }
                                    context.startActivity(intent);
                                } catch (Throwable e) {
                                    ErrorLogger.error(e);
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                FeedBackLinerLayout.b((FeedBackLinerLayout) target1,
                        (RadioButton) payload1, view);
                return;
            case 3:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f_2 clickTarget =
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.f_2) target1;
                // Mode 3 expects the payload to be a String, which is passed unchanged to a on the
                // target's b field.
                String adm = (String)payload1;
                clickTarget.b.a(adm);
                return;
            case 4:
                DivActionBinder.a((Expression)target1,
                        (BindingContext)payload1, view);
                return;
            case 5:
                i82.a((i82) target1,
                        (CheckBox) payload1, view);
                return;
            case 6:
                yads.n0_2.a((yads.n0_2) target1,
                        (u90) payload1, view);
                return;
            // Any mode above 6, or below 0, falls through to pb_2.a.
            default:
                pb_2.a((pb_2) target1,
                        (r90) payload1, view);
        }
    }
}
