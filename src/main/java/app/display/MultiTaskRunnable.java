/*
 * Runs one of many small deferred jobs chosen by an integer, with two untyped slots holding the
 * object to act on and its argument. The switch in run casts both slots to the classes its case
 * expects, so a caller must pair each type number with objects of those classes or run throws
 * ClassCastException. Types 0 to 2 and 11 update a player's video size or configuration, send
 * analytics events or apply pending playback info. Type 5 swaps the output surface of a texture
 * host, 7 and 8 drive playlist loading, 9 and 10 deliver callback results, 6 reads an event type
 * for each registered listener, and the remaining types pass both slots to static helpers.
 */
package app.display;

import app.dispatch.PeriodId;
import app.dispatch.SourcePeriodId;

import app.media.Checks;
import app.media.MediaConstants;

import app.image.BitmapTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.webkit.WebView;

import app.ads2.ComponentListener;
import app.ads2.ImmutableConfig;
import app.ads2.MediaSourceHolder;
import app.ads2.Period;
import app.ads2.PlaybackInfoUpdate;
import app.ads2.PlaybackState;
import app.ads2.PlayerImpl;
import app.ads2.PlaylistTimeline;
import app.ads2.TaggedCallback;
import app.ads2.Timeline;
import app.ads2.VideoSizeEvent;

import app.analytics.AnalyticsCollector;
import app.analytics.EventTime;

import app.codec.FormatEvaluation;

import app.core5.TaggedHolder;

import app.font.FontRequestCallback;

import app.hls.Playlist;
import app.hls.PlaylistLoader;
import app.hls.PlaylistRefreshTask;

import app.network.RequestCallback;
import app.network.RequestClient;

import app.playlist.PlaylistBundle;

import app.stats.Counters;

import app.surface.SurfaceTextureHost;

import work.AssetMapping;
import app.work.EventDispatcher;

import app.ads.AdEventListener;
import app.ads.AdSdkHolder;

import app.ads.bridge.AdapterHolder;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.ads.util.adview.ApsAdViewWebBridge;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.p2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.unity3d.services.store.core.api.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {

    /**
     * Selects the case in run; payload is usually the receiver and argument the value handed to
     * it, and the classes both must have depend entirely on this number.
     */
    public final int taskType;
    public final Object payload;
    public final Object argument;

    /**
     * Builds a type 2 task that stores config as the player's video configuration when run; the
     * dispatcher supplies the player through its listener.
     */
    public MultiTaskRunnable(EventDispatcher dispatcher, ImmutableConfig config, FormatEvaluation handler) {
        this.taskType = 2;

        this.payload = dispatcher;
        this.argument = config;
    }

    /**
     * General form: the caller chooses taskType and must supply payload and argument of the
     * classes that case casts to; any number without its own case runs the default branch.
     */
    public MultiTaskRunnable(int taskType, Object payload, Object argument) {
        this.taskType = taskType;

        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        switch (taskType) {
            // The new size is stored on the player before event 25 goes to its listeners, so
            // anything reading player.videoSize during that event sees the new value.
            case 0: {
                EventDispatcher dispatcher = (EventDispatcher) this.payload;
                VideoSize videoSize = (VideoSize) this.argument;

                ComponentListener listener = (ComponentListener) dispatcher.listener;
                int i = MediaConstants.SDK_INT;
                PlayerImpl player = listener.player;
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                break;
            }
            case 1: {
                EventDispatcher dispatcher = (EventDispatcher) this.payload;
                Counters uuid = (Counters) this.argument;

                // Takes the counters' lock once so that their latest values are visible here.
                synchronized (uuid) {}
                ComponentListener session = (ComponentListener) dispatcher.listener;

                int i = MediaConstants.SDK_INT;
                PlayerImpl player = session.player;
                AnalyticsCollector analytics = player.analytics;
                EventTime eventTime = analytics.eventTime((SourcePeriodId) analytics.periodTracker.readingPeriodId);

                // The callback captures both the event time and the counters; the player's video
                // configuration is cleared only after the event has been sent.
                analytics.sendEvent(eventTime, 1020, new TaggedCallback(eventTime, uuid, 23));

                player.videoConfig = null;
                break;
            }
            case 2: {
                EventDispatcher dispatcher = (EventDispatcher) this.payload;
                ImmutableConfig config = (ImmutableConfig) this.argument;

                ComponentListener listener = (ComponentListener) dispatcher.listener;

                int i = MediaConstants.SDK_INT;
                PlayerImpl player = listener.player;
                // The configuration is stored before event 1017 is sent, the reverse of type 1,
                // which sends its event first and then clears it.
                player.videoConfig = config;
                AnalyticsCollector analytics = player.analytics;

                analytics.sendEvent(analytics.readingEventTime(), 1017,
                        new com.unity3d.ads.core.data.datasource.a_2(17));
                break;
            }
            // Types 3 and 4, like 12 and later, do no work of their own: they cast the two slots
            // to the helper's parameter types and hand them over unchanged.
            case 3:

                Store.a((Integer) this.payload, (String) this.argument);
                break;
            case 4:

                BitmapTarget.deliverBitmap((BitmapTarget) this.payload, (Bitmap) this.argument);
                break;
            case 5: {
                SurfaceTextureHost host = (SurfaceTextureHost) this.payload;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;

                // Keeps the previous texture and surface so they can be released once the new ones
                // are installed on the host.
                SurfaceTexture surfaceTexture2 = host.surfaceTexture;
                Surface surface2 = host.surface;

                Surface surface = new Surface(surfaceTexture);
                host.surfaceTexture = surfaceTexture;
                host.surface = surface;

                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added during the
                // loop are not visited; the release below only happens once every listed player
                // has been given the new surface.
                for (ComponentListener listener : (CopyOnWriteArrayList<ComponentListener>) host.listeners) {
                    PlayerImpl player = listener.player;
                    player.setVideoOutput(surface);
                }
                // Either old object may be null when nothing was held before, so each is checked
                // separately.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface2 != null) {
                    surface2.release();
                }
                break;
            }
            case 6: {
                AssetMapping mapping = (AssetMapping) this.payload;
                AdapterHolder holder = (AdapterHolder) this.argument;

                // The JSON object comes from the holder's delegate and the listener list from the
                // mapping; every listener index reads the same event_type key from that one
                // object.
                JSONObject obj = (JSONObject) holder.delegate;
                ArrayList list = (ArrayList) mapping.listeners;

                for (int i = 0; i < list.size(); i++) {
                    try {
                        // Re-checks the bound and skips null entries; any exception in one
                        // iteration is caught below, so the remaining listeners are still visited.
                        if (i < list.size() && (AdEventListener) list.get(i) != null) {
                            String str;
                            try {
                                // JSONObject.getString throws JSONException when the key is
                                // missing or not coercible to a string, and that case becomes
                                // null; TextUtils.isEmpty treats null as empty, so the second read
                                // only runs after the first returned a non-empty value.
                                str = obj.getString("event_type");
                            } catch (JSONException e) {
                                e.getMessage();
                                str = null;
                            }
                            if (!TextUtils.isEmpty(str)) {
                                String str1;
                                try {
                                    str1 = obj.getString("event_type");
                                } catch (JSONException e) {
                                    e.getMessage();
                                    str1 = null;
                                }

                                if (str1.equals("init")) {
                                    String appKey = AdSdkHolder.appKey;

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                break;
            }
            case 7: {
                PlaylistRefreshTask task = (PlaylistRefreshTask) this.payload;
                Playlist playlist = (Playlist) this.argument;

                // Finds the bundle for this playlist's uri in the loader's tracker, reached
                // through the task's callback holder, and asks it to refresh with true.
                TaggedHolder callbackHolder = task.callback;
                Uri uri = playlist.uri;
                ((PlaylistBundle) ((PlaylistLoader) callbackHolder.value).tracker.bundles.get(uri)).refresh(true);
                break;
            }
            case 8: {
                PlaylistBundle bundle = (PlaylistBundle) this.payload;
                Uri uri = (Uri) this.argument;

                // The pending flag is cleared before load runs, so it already reads false while
                // load(uri) executes.
                bundle.loadPending = false;
                bundle.load(uri);
                break;
            }
            case 9:
                ((FontRequestCallback) this.payload).onTypefaceRetrieved((Typeface) this.argument);
                break;
            case 10: {
                TaggedHolder holder = (TaggedHolder) this.payload;
                Throwable error = (Throwable) this.argument;
                RequestCallback callback = ((RequestClient) holder.value).callback;

                // A client without a callback drops the error silently.
                if (callback != null) {
                    callback.onRequestFail(error);
                }
                break;
            }
            case 11: {
                PlayerImpl player = (PlayerImpl) this.payload;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) argument;

                // Each update acknowledges some queued operations, and the rest of this case only
                // runs once the count reaches zero. For example, with 3 pending and an update
                // carrying 2, the count becomes 1 and only the reasons below are recorded; the
                // next update carrying 1 brings it to 0 and applies its playback info.
                int i = player.pendingOperationAcks -= update.operationAcks;

                // Reasons are stored on the player even while acknowledgements are outstanding, so
                // a discontinuity flagged by an earlier update in a batch is still seen when the
                // final one applies; a later update with its own reason overwrites the stored one.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }

                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }

                if (i == 0) {
                    Timeline timeline = update.playbackInfo.timeline;

                    // Going from a non-empty to an empty timeline drops the masking position, back
                    // to index -1 and position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // The playlist timeline must hold one child timeline per media source
                        // holder; Checks.checkState enforces that before each holder is given the
                        // child at its own index.
                        Checks.checkState(list.size() == player.mediaSourceHolders.size());

                        for (int j = 0; j < list.size(); j++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(j)).timeline = (Timeline) list.get(j);
                        }

                    }

                    // Stays at the unset value -9223372036854775807L unless a real discontinuity
                    // is found below.
                    long positionUs = -9223372036854775807L;

                    boolean discontinuity = false;

                    // A pending discontinuity only counts if the update moves to another period or
                    // asks for a position other than the current one; the same period with
                    // 5,000,000 µs requested while already at 5,000,000 µs gives no discontinuity
                    // and leaves the position unset.
                    if (player.pendingDiscontinuity) {
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                                || update.playbackInfo.requestedPositionUs != player.playbackInfo.positionUs) {
                            discontinuity = true;
                        }

                        if (discontinuity) {
                            // For a content period of a non-empty timeline, getPeriod fills the
                            // player's shared Period and its offset in the window is added:
                            // 2,000,000 µs requested in a period starting 500,000 µs into the
                            // window gives 2,500,000 µs. Ad periods and empty timelines use the
                            // requested value as is.
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackState playbackInfo = update.playbackInfo;

                                PeriodId periodId = playbackInfo.periodId;
                                long requestedPositionUs = playbackInfo.requestedPositionUs;
                                Object obj2 = periodId.periodUid;

                                Period period = player.period;
                                timeline.getPeriod(obj2, period);
                                positionUs = requestedPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = update.playbackInfo.requestedPositionUs;
                            }
                        }

                    } else {
                        discontinuity = false;
                    }

                    // Cleared whether or not a discontinuity was reported, so the next batch
                    // starts without one.
                    player.pendingDiscontinuity = false;

                    PlaybackState newPlaybackInfo = update.playbackInfo;

                    // Hands the new playback info to the player together with the stored
                    // play-when-ready reason, the discontinuity decision, its reason and the
                    // computed position.
                    player.updatePlaybackInfo(newPlaybackInfo, 1, player.pendingPlayWhenReadyChangeReason, false,
                            discontinuity, player.pendingDiscontinuityReason, positionUs, -1, false);
                }
                break;
            }
            // Types 12 through 28 and the default each cast payload and argument to the parameter
            // types of one static helper and call it with them in that order.
            case 12: {
                ActivityHandler activityHandler = (ActivityHandler) this.payload;
                AdjustThirdPartySharing adjustThirdPartySharing = (AdjustThirdPartySharing) this.argument;

                ActivityHandler.U(adjustThirdPartySharing, activityHandler);
                break;
            }
            case 13: {
                ActivityHandler activityHandler1 = (ActivityHandler) this.payload;
                AdjustConfig adjustConfig = (AdjustConfig) this.argument;

                ActivityHandler.g(activityHandler1, adjustConfig);
                break;
            }
            case 14:
                ApsAdViewImpl.e((ApsAdViewImpl) payload, (String) argument);
                break;
            case 15:
                ApsAdViewWebBridge.a((ApsAdViewWebBridge) this.payload, (String) this.argument);
                break;
            case 16:

                AppLovinFullscreenActivity.e((AppLovinFullscreenActivity) this.payload, (Long) this.argument);
                break;
            case 17:

                AppLovinFullscreenActivity.f((AppLovinFullscreenActivity) this.payload, (p2) this.argument);
                break;
            case 18: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) this.payload;
                MotionEvent motionEvent = (MotionEvent) this.argument;

                com.applovin.impl.adview.a_2.a(adView, motionEvent);
                break;
            }
            case 19: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) this.payload;
                WebView webView = (WebView) this.argument;

                com.applovin.impl.adview.a_2.s(adView, webView);
                break;
            }
            case 20: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) this.payload;
                AppLovinAd ad = (AppLovinAd) this.argument;

                com.applovin.impl.adview.a_2.o(adView, ad);
                break;
            }

            case 21: {
                com.applovin.impl.sdk.nativeAd.b_2 nativeAdLoader =
                        (com.applovin.impl.sdk.nativeAd.b_2) this.payload;
                AppLovinNativeAdImpl nativeAd = (AppLovinNativeAdImpl) this.argument;

                com.applovin.impl.sdk.nativeAd.b_2.e(nativeAdLoader, nativeAd);
                break;
            }

            case 22: {
                AppLovinAdapterAdViewListener listener = (AppLovinAdapterAdViewListener) payload;
                AppLovinAd ad2 = (AppLovinAd) argument;

                AppLovinAdapterAdViewListener.a(listener, ad2);
                break;
            }
            case 23:
                AccessTokenManager.e((AccessTokenManager) this.payload,
                        (AccessToken.AccessTokenRefreshCallback) this.argument);
                break;
            case 24:

                FacebookSdk.d((Context) this.payload, (String) this.argument);
                break;

            case 25:

                GraphRequest.Companion.a((ArrayList) this.payload, (GraphRequestBatch) this.argument);
                break;

            case 26:
                ProgressOutputStream.a((GraphRequestBatch.OnProgressCallback) this.payload, (ProgressOutputStream) this.argument);
                break;

            case 27:
                AppEventQueue.d((AccessTokenAppIdPair) this.payload, (AppEvent) this.argument);
                break;

            case 28:
                AppEventQueue.a((AccessTokenAppIdPair) this.payload, (SessionEventsState) this.argument);
                break;
            // Any taskType without a case, including negative numbers and numbers above 28, ends
            // up here and expects a Context and an AppEventsLoggerImpl.
            default:
                AppEventsLoggerImpl.Companion.b((Context) this.payload, (AppEventsLoggerImpl) this.argument);
                break;
        }
    }
}
