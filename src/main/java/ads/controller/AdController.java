/*
 * Combines several ad and media roles in one class, chosen by the constructor and recorded in
 * kind; the shared Object fields hold different types per role and are cast where they are used.
 * Kinds 0 and 5 wrap an MRAID ad. The constructor wires an MraidBroadcastReceiver to this object,
 * and setCallback or assignCallback supplies the session callback. After that, load reports the ad
 * as loaded, show registers the receiver and starts the matching activity, onEvent and handleEvent
 * hand each event and Bundle to the receiver class's static handlers, and destroy unregisters.
 * Kinds 2 and 3 lazily build and cache media source providers keyed by content type.
 */
package ads.controller;

import providers.MediaSourceProvider;

import dispatch.ReflectiveFactory;
import dispatch.VastAdInfo;

import tasks.ListenableTaskHolder;

import datasource.DataFactory;

import playersetup.PlayerDefaults;
import playersetup.PlayerSettings;

import app.ads.VideoEventListener;

import app.callback2.BundleEventListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.exoplayer.dash.DashMediaSource;

import com.verve.ng.sdk.interstitial.activity.MraidInterstitialActivity;
import com.verve.ng.sdk.rewarded.activity.MraidRewardedActivity;

import sources.SourceFactory;
import sources.SourceFactoryLoader;

import bidsources.BidSourceFactory;
import bidsources.BidSourceFactoryLoader;

import io.bidmachine.media3.exoplayer.hls.HlsMediaSource;

import java.util.HashMap;

import sourceinput.SourceInput;

import bidinput.BidSourceInput;

import org.json.JSONObject;

import omid.OmidAdSession;

import flags.ReadyFlagHolder;

import work.BidDataFactory;

import mraid.MraidBroadcastReceiver;
import mraid.MraidEventHandler;

import session.SessionCallbacks;

import model.Ad;

import options.PlayerOptions;

import text.StringHelper;

public final class AdController implements
        AdDisplay,
        MraidEventHandler,
        SessionCallbacks,
        BundleEventListener {
    // Selects which role this instance plays; set once by the constructor used
    public final int kind;
    /**
     * A Context for kinds 0, 1 and 5, the application context for kind 4, and the source input
     * object for kinds 2 and 3.
     */
    public final Object context;
    /**
     * The Ad for kinds 0 and 5, the options for kind 4, the player defaults for kind 1, and the
     * per-content-type provider cache that createMediaSourceFactory reads for kinds 2 and 3.
     */
    public final Object ad;
    /**
     * For the MRAID kinds this is the AdSessionEndTask that load, onEvent and handleEvent report
     * to; destroy clears it, so events after destroy carry a null callback.
     */
    public Object callback;
    /**
     * For kinds 0 and 5 this is the zone string sent to the activity as extra_pn_zone_id; kinds 2
     * and 3 put an empty map here instead.
     */
    public Object zoneId;
    /**
     * For kinds 0 and 5 this is the receiver, or null when no usable context was given;
     * createMediaSourceFactory reads it as a DataFactory or BidDataFactory.
     */
    public Object adapter;
    /**
     * Once true, load and show return without doing anything; kinds 0 and 5 start with false, so
     * they work until destroy is called.
     */
    public boolean destroyed;
    // Kind 5 only: skip offset passed to the interstitial activity
    private Integer skipOffset;
    
    /**
     * Kind 2 keeps media source providers built from the androidx media3 classes in a cache that
     * starts empty.
     */
    public AdController(SourceInput adapter, ReadyFlagHolder callback) {
        this.kind = 2;
        this.context = adapter;
        this.callback = callback;
        this.ad = new HashMap<Integer, Object>();
        this.zoneId = new HashMap<Integer, Object>();
        this.destroyed = true;
    }
    
    /**
     * Kind 3 is the counterpart of kind 2 that uses the io.bidmachine copies of the media3
     * factories.
     */
    public AdController(BidSourceInput n, OmidAdSession omidAdSession) {
        this.kind = 3;
        this.context = n;
        this.callback = omidAdSession;
        this.ad = new HashMap<Integer, Object>();
        this.zoneId = new HashMap<Integer, Object>();
        this.destroyed = true;
    }
    
    public AdController(Context context) {
        this.kind = 1;
        this.context = context;
        this.ad = PlayerDefaults.DEFAULT;
        this.adapter = PlayerSettings.DEFAULT;
    }
    
    /**
     * Stores the application context rather than the given one, so this object does not hold on to
     * a shorter-lived context.
     */
    public AdController(Context context, PlayerOptions options) {
        this.kind = 4;
        this.context = context.getApplicationContext();
        this.ad = options;
        this.callback = ListenableTaskHolder.DEFAULT;
    }
    
    /**
     * Builds the exception for content types outside 0 to 4, with the message text produced by
     * StringHelper.appendNumber from the type number.
     */
    private static IllegalArgumentException unrecognizedContentType(final int n) {
        return new IllegalArgumentException(StringHelper.appendNumber(n, "Unrecognized contentType: "));
    }
    
    private void notifyEvent(final VideoEventListener videoEventListener) {
    }
    
    private void notifyClosed(final VideoEventListener videoEventListener) {
    }
    
    private void notifyLoaded(final AdSessionEndTask adSessionEndTask) {
    }
    
    private void notifyFailed(final AdSessionEndTask adSessionEndTask) {
    }

    /**
     * Kind 0 is the rewarded role and needs a callback from setCallback before load reports
     * anything.
     */
    public AdController(Context context, Ad ad, String s) {
        this.kind = 0;
        this.context = context;
        this.ad      = ad;
        this.zoneId  = s;

        // The receiver is only created when both the context and its application context are
        // non-null; otherwise show launches nothing and onEvent or handleEvent fail on the null
        // adapter.
        if (context != null && context.getApplicationContext() != null) {
            MraidBroadcastReceiver receiver = new MraidBroadcastReceiver(context, 0);
            this.adapter = receiver;
            receiver.listener = this;  // this AdController implements the callback interface
        } else {
            this.adapter = null;
        }
    }
    
    @Override
    public void setEventListener(final VideoEventListener videoEventListener) {
    }
    
    @Override
    public void onAdEvent(final AdSessionEndTask callback) {
    }
    
    /**
     * Unregisters the receiver from its broadcast manager and flags it destroyed, then drops the
     * callback and sets destroyed, so later load and show calls have no effect; a missing receiver
     * is skipped.
     */
    @Override
    public void destroy() {
        switch (this.kind) {
            default: {
                final MraidBroadcastReceiver callback = (MraidBroadcastReceiver) this.adapter;
                if (callback != null) {
                    callback.broadcastManager.unregister(callback);
                    callback.destroyed = true;
                }
                this.callback = null;
                this.destroyed = true;
            }
        }
    }
    
    /**
     * For kinds 0 and 5 this returns the Ad passed to the constructor.
     */
    @Override
    public Ad getAd() {
        return (Ad) this.ad;
    }
    
    /**
     * Always returns null here, so callers must cope with having no placement parameters.
     */
    @Override
    public JSONObject getPlacementParams() {
        return null;
    }
    
    /**
     * Has the same effect as assignCallback; the value is read when load runs and when events
     * arrive.
     */
    @Override
    public void setCallback(final AdSessionEndTask callback) {
        this.callback = callback;
    }
    
    /**
     * Does no loading work and reports readiness to the callback straight away, rewarded for kind
     * 0 and interstitial for every other kind; nothing is reported when destroyed or when no
     * callback is set yet.
     */
    @Override
    public void load() {
        switch (this.kind) {
            case 0: {
                if (!this.destroyed) {
                    final AdSessionEndTask adSessionEndTask = (AdSessionEndTask) this.callback;
                    if (adSessionEndTask != null) {
                        adSessionEndTask.onRewardedLoaded(this);
                    }
                }
                return;
            }
            default: {
                if (!this.destroyed) {
                    final AdSessionEndTask adSessionEndTask = (AdSessionEndTask) this.callback;
                    if (adSessionEndTask != null) {
                        adSessionEndTask.onInterstitialLoaded(this);
                    }
                }
                return;
            }
        }
    }
    
    /**
     * Registers the receiver before starting the activity, so broadcasts that match its intent
     * filter reach it while the ad is on screen.
     */
    @Override
    public void show() {
        switch (this.kind) {
            case 0: {
                // Launch the MRAID rewarded activity
                final Context context = (Context) this.context;
                final MraidBroadcastReceiver adapter = (MraidBroadcastReceiver) this.adapter;
                // Nothing is launched after destroy or when the constructor could not create a
                // receiver.
                if (this.destroyed || adapter == null) {
                    break;
                }
                if (!adapter.destroyed) {
                    adapter.broadcastManager.register(adapter, adapter.intentFilter);
                }
                final Intent intent = new Intent(context, MraidRewardedActivity.class);
                intent.putExtra("extra_pn_broadcast_id", adapter.broadcastId);
                intent.putExtra("extra_pn_zone_id", (String) this.zoneId);
                // The value is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the stored
                // context may not be an Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            }
            default: {
                // Launch the MRAID interstitial activity
                final Context context = (Context) this.context;
                final MraidBroadcastReceiver adapter = (MraidBroadcastReceiver) this.adapter;
                if (this.destroyed || adapter == null) {
                    break;
                }
                if (!adapter.destroyed) {
                    adapter.broadcastManager.register(adapter, adapter.intentFilter);
                }
                final Intent intent = new Intent(context, MraidInterstitialActivity.class);
                // In kind 5, skipOffset holds the skip offset as an Integer; a null value is still
                // passed as the extra.
                intent.putExtra("extra_pn_skip_offset", this.skipOffset);
                intent.putExtra("extra_pn_broadcast_id", adapter.broadcastId);
                intent.putExtra("extra_pn_zone_id", (String) this.zoneId);
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            }
        }
    }

    // Returns the cached provider for a content type, creating it on first use
    @SuppressWarnings("unchecked")
    public MediaSourceProvider createMediaSourceFactory(final int n) {
        // Content types map to provider classes as 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP and 4
        // VastAdInfo. For example, a first call with 2 in kind 2 builds a SourceFactoryLoader for
        // HlsMediaSource$Factory and stores it under key 2, and a second call returns that same
        // instance. A call with 7 throws IllegalArgumentException and caches nothing.
        try {
            switch (this.kind) {
                case 2: {
                    final HashMap<Integer, MediaSourceProvider> hashMap = (HashMap<Integer, MediaSourceProvider>) this.ad;
                    MediaSourceProvider mediaSourceProvider;
                    if ((mediaSourceProvider = hashMap.get(n)) == null) {
                        final DataFactory dataFactory = (DataFactory) this.adapter;
                        // Fails with NullPointerException when adapter holds no factory, before
                        // any provider is built or cached.
                        dataFactory.getClass();
                        switch (n) {
                            default: {
                                throw unrecognizedContentType(n);
                            }
                            case 4: {
                                mediaSourceProvider = new VastAdInfo(1, this, dataFactory);
                                break;
                            }
                            case 3: {
                                // Classes looked up by name throw ClassNotFoundException when
                                // their module is not on the classpath. RTSP goes through
                                // ReflectiveFactory and is not given the data factory.
                                mediaSourceProvider = new ReflectiveFactory(Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(SourceFactory.class), 1);
                                break;
                            }
                            case 2: {
                                mediaSourceProvider = new SourceFactoryLoader(Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource$Factory").asSubclass(SourceFactory.class), dataFactory, 2);
                                break;
                            }
                            case 1: {
                                mediaSourceProvider = new SourceFactoryLoader(Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(SourceFactory.class), dataFactory, 1);
                                break;
                            }
                            case 0: {
                                // The DASH factory class is referenced directly rather than looked
                                // up by name.
                                mediaSourceProvider = new SourceFactoryLoader(DashMediaSource.Factory.class.asSubclass(SourceFactory.class), dataFactory, 0);
                                break;
                            }
                        }
                        // A provider is cached only after it is created without error, so a failed
                        // type can be tried again on a later call.
                        hashMap.put(n, mediaSourceProvider);
                    }
                    return mediaSourceProvider;
                }
                // Kind 3, and any other kind, takes this branch with the io.bidmachine factory
                // classes and a BidDataFactory.
                default: {
                    final HashMap<Integer, MediaSourceProvider> hashMap = (HashMap<Integer, MediaSourceProvider>) this.ad;
                    MediaSourceProvider mediaSourceProvider;
                    if ((mediaSourceProvider = hashMap.get(n)) == null) {
                        final BidDataFactory dataFactory = (BidDataFactory) this.adapter;
                        dataFactory.getClass();
                        switch (n) {
                            default: {
                                throw unrecognizedContentType(n);
                            }
                            case 4: {
                                mediaSourceProvider = new VastAdInfo(2, this, dataFactory);
                                break;
                            }
                            case 3: {
                                mediaSourceProvider = new ReflectiveFactory(Class.forName("io.bidmachine.media3.exoplayer.rtsp.RtspMediaSource$Factory").asSubclass(BidSourceFactory.class), 2);
                                break;
                            }
                            case 2: {
                                mediaSourceProvider = new BidSourceFactoryLoader(HlsMediaSource.Factory.class.asSubclass(BidSourceFactory.class), dataFactory, 2);
                                break;
                            }
                            case 1: {
                                mediaSourceProvider = new BidSourceFactoryLoader(Class.forName("io.bidmachine.media3.exoplayer.smoothstreaming.SsMediaSource$Factory").asSubclass(BidSourceFactory.class), dataFactory, 1);
                                break;
                            }
                            case 0: {
                                mediaSourceProvider = new BidSourceFactoryLoader(io.bidmachine.media3.exoplayer.dash.DashMediaSource.Factory.class.asSubclass(BidSourceFactory.class), dataFactory, 0);
                                break;
                            }
                        }
                        hashMap.put(n, mediaSourceProvider);
                    }
                    return mediaSourceProvider;
                }
            }
        } catch (ClassNotFoundException e) {
            // sneakyThrow itself throws, so this throw only lets the compiler see that the branch
            // ends; callers receive the original ClassNotFoundException unwrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Kind 5 is the interstitial role; the Ad argument is stored in ad and the skip offset in
     * skipOffset.
     */
    public AdController(Context context, Ad ad, String s, Integer n) {
        this.kind = 5;
        this.context = context;
        this.zoneId  = s;
        this.ad      = ad;
        this.skipOffset = n;

        if (context != null && context.getApplicationContext() != null) {
            // The rewarded constructor passes 0 here where this interstitial constructor passes 1.
            MraidBroadcastReceiver receiver = new MraidBroadcastReceiver(context, 1);
            this.adapter = receiver;
            receiver.listener = this;
        } else {
            this.adapter = null;
        }
    }

    @Override
    public void assignCallback(AdSessionEndTask callback) {
    this.callback = callback;
    }

    /**
     * Passes the event, its Bundle, this controller and the current callback to the static
     * interstitial handler; the adapter check throws NullPointerException when no receiver exists.
     */
    @Override
    public void onEvent(int event, Bundle bundle) {
        MraidBroadcastReceiver adapter = (MraidBroadcastReceiver) this.adapter;
        AdSessionEndTask callback = (AdSessionEndTask) this.callback;

        adapter.getClass();
        MraidBroadcastReceiver.handleInterstitialBroadcast(event, bundle, this, callback,
                null, null);
    }

    /**
     * Passes the event to the static rewarded handler, which takes this controller before the
     * Bundle, unlike the interstitial handler.
     */
    @Override
    public void handleEvent(int event, Bundle bundle) {
        MraidBroadcastReceiver adapter = (MraidBroadcastReceiver) this.adapter;
        AdSessionEndTask callback = (AdSessionEndTask) this.callback;

        adapter.getClass();
        MraidBroadcastReceiver.handleRewardedBroadcast(event, this, bundle, callback,
                null, null);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception is thrown as is, and the
        // compiler accepts it without a throws clause on callers.
        throw (T) thrown;
    }
}
