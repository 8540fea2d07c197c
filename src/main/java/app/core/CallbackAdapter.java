/*
 * Adapts one object to many callback interfaces by pairing an int type with an untyped target.
 * Each callback method casts target to the class it needs and then forwards to it or edits its
 * fields. Methods that serve several interfaces, such as execute, get, invoke and
 * useCustomButtonUpdated, switch on type to pick the target class and the action, so type and
 * target must be created as a matching pair. The numbered execute branches run SQLite work on an
 * event store inside a transaction that commits only on success.
 */
package app.core;

import app.callbacks.MultiCallback;

import work.StateHolder;

import adid.IdHasher;
import adid.ListenerHolder;

import media.PlayerState;

import reporting.ValueReporter;

import collections.CollectionUtils;

import video.FrameTimingHelper;

import codecs.CodecUtils;
import codecs.ScoreProvider;
import codecs.VastAdInfo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;

import app.ads2.MediaMetadataInfo;
import app.ads2.PlayerListener;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.util.ApsMraidHandler;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.smaato.sdk.core.SmaatoSdk;

import sizing.SizeInfo;

import playback.ListenableTaskHolder;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.u_2;
import io.bidmachine.ContextProvider;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import async.DeferredTask;
import async.FileFetcher;

import app.ads.AdSdkHolder;
import app.ads.AdvertisingInfo;

import work.AssetMapping;

import adrequests.AdSessionEndTask;
import adrequests.StandardRequest;
import counters.DecoderCounters;
import device.DeviceInfo;
import devicedata.DeviceDataCache;
import display.Diagnostics;
import display.DisplayCallback;
import eventstore.MetricsStore;
import eventstore.PersistentEventStore;
import eventstore.SqliteEventStore;
import functions.ValueSupplier;
import futures.Completer;
import futures.Resolver;
import handlers.RowHandler;
import listeners.ListenerEvent;
import listeners.ValueUnit;
import loaders.AdLoader;
import metrics.DropReason;
import metrics.MetricsReport;
import observers.ObserverFunction;
import registry.Registry;
import requests.RequestListener;
import scheduling.Uploader;
import selection.SelectionParameters;
import shared.GenericBuilder;
import startup.StartupTask;
import sync.CriticalSection;
import text.CueGroup;
import tracking.TrackedValue;
import tracking.Tracker;
import transport.TransportContext;
import videoads.VideoRequest;

// Each instance serves one of several callbacks; type selects which one.
public final class CallbackAdapter implements ListenerEvent, ValueReporter, DTBMRAIDCloseButtonListener, CriticalSection, FunctionWithThrowable, Resolver, ListenerHolder, ValueSupplier, ScoreProvider, EventListener.Factory, DisplayCallback {
    /**
     * Picks the branch in the switching methods; a type with no case falls to that method's
     * default branch, which casts target to yet another class.
     */
    public final int type;
    /**
     * Kept untyped; every method casts it, so a target that does not match the method being called
     * throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public CallbackAdapter(int i, Object obj, Object target) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void onAdvertisingIdResult(Boolean bool, String str) {
        AdvertisingInfo info = (AdvertisingInfo) this.target;
        info.limitTracking = bool;
        if (!TextUtils.isEmpty(str)) {
            info.advertisingId = str;
            info.hashedId = IdHasher.hash(str);
            info.alternateHashedId = IdHasher.hashAlternate(info.advertisingId);
        } else {
            // Falls back to the advertising id kept in the secure system settings.
            try {
                Context context = info.context;
                if (context != null) {
                    ContentResolver contentResolver = context.getContentResolver();
                    // The settings id is read only when the secure limit flag is exactly 0; any
                    // other value leaves the id fields unchanged.
                    if (contentResolver != null && Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 0) {
                        String string = Settings.Secure.getString(contentResolver, "advertising_id");
                        if (string != null && !string.isEmpty()) {
                            info.advertisingId = string;
                            info.hashedId = IdHasher.hash(string);
                            info.alternateHashedId = IdHasher.hashAlternate(info.advertisingId);
                        }
                    }
                }
            } catch (Settings.SettingNotFoundException unused) {
            }
        }
        // AdSdkHolder.update runs only when a callback is set, and only after every id field has
        // been written.
        if (info.callback != null) {
            AdSdkHolder.update();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Passes the target and the LocationManager argument to u_2.a and returns its result.
        return u_2.a((u_2) this.target, (LocationManager) obj);
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        FileFetcher deferred = (DeferredTask) this.target;
        // Wraps the completer and the task in a MultiCallback of type 14 and registers it through
        // invokeOnCompletion.
        deferred.invokeOnCompletion(new MultiCallback(14, completer, deferred));
        // A fixed label string is returned, not the task's result.
        return "Deferred.asListenableFuture";
    }

    @Override
    public final int score(Object obj) {
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        VastAdInfo vastAdInfo = (VastAdInfo) obj;
        String str = vastAdInfo.mimeType;
        // Scores 1 only when the ad's mime type equals format.m or CodecUtils' alternative mime
        // type for format, and isSupported then accepts the format; a matching mime type that
        // isSupported rejects still scores 0.
        if (!str.equals(format.m) && !str.equals(CodecUtils.alternativeMimeType(format))) {
            return 0;
        }
        if (vastAdInfo.isSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void report(long distance, ValueUnit unit) {
        // The builder's payload must be a TrackedValue array, because it is cast before being
        // passed on with the distance and unit.
        Tracker.record(distance, unit, (TrackedValue[]) ((GenericBuilder) this.target).payload);
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    public final void unregisterObserver() {
        ObserverFunction observer = (ObserverFunction) this.target;
        // Reading, filtering and reassigning Registry.observers all happen under Registry.lock, so
        // other code that takes that lock sees either the old collection or the new one.
        synchronized (Registry.lock) {
            Registry.observers = CollectionUtils.minus((Iterable) Registry.observers, observer);
        }
    }

    public final void notifyInitialized() {
        StartupTask task = (StartupTask) this.target;
        String tag = AdSdkHolder.TAG;
        // Passes the task's listener, cast to the Smaato initialisation listener type, and true to
        // SmaatoSdk.a.
        SmaatoSdk.a((SmaatoSdk.SmaatoSdkInitialisationListener) task.listener, true);
    }

    @Override
    public final Object execute() {
        // Each numbered branch begins a transaction and ends it in finally; endTransaction rolls
        // back unless setTransactionSuccessful ran, so an exception partway leaves the database
        // unchanged.
        switch (this.type) {
            case 8: {
                SqliteEventStore store = (SqliteEventStore) (MetricsStore) this.target;
                int defaultValue = MetricsReport.DEFAULT_VALUE;
                StateHolder stateHolder = new StateHolder(7);
                stateHolder.state = null;
                stateHolder.data = new ArrayList();
                stateHolder.handler = null;
                stateHolder.name = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Every row of log_event_dropped goes through a RowHandler of type 4 that
                    // shares the map and stateHolder built above, and readCursor returns the
                    // resulting MetricsReport.
                    MetricsReport report = (MetricsReport) SqliteEventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowHandler(store, map, stateHolder, 4));
                    database.setTransactionSuccessful();
                    return report;
                } finally {
                    database.endTransaction();
                }
            }
            case 9: {
                SqliteEventStore store = (SqliteEventStore) (PersistentEventStore) this.target;
                // The cutoff is now minus the maximum age: with the clock at 10,000 ms and
                // maxAgeMs of 3,000, events stamped before 7,000 ms are dropped.
                long time = store.clock.getTime() - store.config.maxAgeMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    String[] args = {String.valueOf(time)};
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        // Counts are recorded per transport as MESSAGE_TOO_OLD before the delete,
                        // with the same cutoff inside one transaction, so the recorded totals
                        // match the rows removed.
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        cursor.close();
                    }
                    int deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    database.endTransaction();
                }
            }
            case 10: {
                SqliteEventStore store = (SqliteEventStore) (MetricsStore) ((Uploader) this.target).metricsStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event counts and stamping last_metrics_upload_ms with
                    // the current clock time commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                StateHolder stateHolder = (StateHolder) this.target;
                // stateHolder.data is the store and stateHolder.handler the builder whose schedule
                // is called; SwitchTask(21) yields each transport context that still has events,
                // and each is scheduled with the arguments 1 and false.
                for (TransportContext transportContext : (Iterable<TransportContext>) ((SqliteEventStore) (PersistentEventStore) stateHolder.data).inTransaction(new SwitchTask(21))) {
                    ((GenericBuilder) stateHolder.handler).schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    public final void onDisplayChanged(Display display) {
        FrameTimingHelper helper = (FrameTimingHelper) this.target;
        if (display != null) {
            // The period in nanoseconds is one second divided by the refresh rate, so 60 Hz gives
            // 16,666,666 ns; the offset is 80 percent of that, 13,333,332 ns, and multiplying
            // before dividing keeps integer precision.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            helper.refreshPeriodNs = refreshRate;
            helper.offsetNs = (80 * refreshRate) / 100;
        } else {
            Diagnostics.warnNoDisplay();
            // Without a display, both fields get the same fixed negative value instead of a
            // computed period, after Diagnostics.warnNoDisplay runs.
            helper.refreshPeriodNs = -9223372036854775807L;
            helper.offsetNs = -9223372036854775807L;
        }
    }

    public final void loadRequest(AdSessionEndTask request) {
        AdLoader loader = (AdLoader) this.target;
        JSONObject requestLog = loader.requestLog;
        AssetMapping assetMapping = loader.assetMapping;
        // Missing client and settings are filled from the shared AdSdkHolder values, so the load
        // call below has both set.
        if (loader.client == null) {
            loader.client = AdSdkHolder.adConfig;
        }
        if (loader.settings == null) {
            loader.settings = AdSdkHolder.settings;
        }
        try {
            requestLog.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } catch (JSONException e) {
            e.printStackTrace();
            AdSdkHolder.flushPool();
        }
        if (request instanceof StandardRequest) {
            if (assetMapping != null) {
                String tag = AdSdkHolder.TAG;
            }
        } else {
            // Any request that is not a StandardRequest must be a VideoRequest, or this cast
            // throws ClassCastException.
            VideoRequest videoRequest = (VideoRequest) request;
            if (assetMapping != null) {
                String tag = AdSdkHolder.TAG;
            }
        }
        // The custom URL is applied only when it is non-empty; a null or empty value leaves the
        // client unchanged.
        if (!TextUtils.isEmpty(loader.customUrl)) {
            loader.client.setCustomUrl(loader.customUrl);
        }
        // The RequestListener receives the loader and the request, and the request's text is added
        // to requestLog only after load returns.
        loader.client.load(request, loader.settings.getParameters(), new RequestListener(loader, request));
        try {
            requestLog.put("ad_request", request.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            AdSdkHolder.flushPool();
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 19:
                // Types 19 to 22 build a message naming the unsupported enum constant, so a task
                // name constant FOO gives "Unsupported TaskName - FOO".
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) this.target).name();
            case 20:
                return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) this.target).name();
            case 21:
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) this.target).name();
            case 22:
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) this.target).name();
            default:
                // Any other type treats target as a ContextProvider and returns what
                // DeviceDataCache.cache gives for device info built from the application context.
                ContextProvider contextProvider = (ContextProvider) this.target;
                AtomicBoolean loaded = DeviceDataCache.loaded;
                return DeviceDataCache.cache(DeviceInfo.from(contextProvider.getApplicationContext()));
        }
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.type;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((StatsCollector) ((AnalyticsCallback) obj)).videoSize = ((SizeInfo) value).value;
                break;
            case 1: {
                DecoderCounters decoderCounters = (DecoderCounters) value;
                StatsCollector collector = (StatsCollector) ((AnalyticsCallback) obj);
                // Frame counts accumulate rather than replace: 3 dropped so far plus a counter of
                // 2 gives 5.
                collector.droppedFrames += decoderCounters.droppedFrames;
                collector.renderedFrames += decoderCounters.renderedFrames;
                break;
            }
            case 2:
                ((StatsCollector) ((AnalyticsCallback) obj)).playerState = (PlayerState) value;
                break;
            case 27:
                ((PlayerListener) obj).onMediaMetadataChanged((MediaMetadataInfo) value);
                break;
            case 28:
                ((PlayerListener) obj).onTrackSelectionParametersChanged((SelectionParameters) value);
                break;
            // Every type other than 0, 1, 2, 27 and 28 treats obj as a PlayerListener and target
            // as a CueGroup.
            default:
                ((PlayerListener) obj).onCues((CueGroup) value);
                break;
        }
    }

    @Override // com.amazon.device.ads.DTBMRAIDCloseButtonListener
    public final void useCustomButtonUpdated() {
        switch (this.type) {
            // Type 5 hands the target to ApsInterstitialActivity.d; every other type hands it to
            // ApsMraidHandler.e.
            case 5:
                ApsInterstitialActivity.d((ApsInterstitialActivity) this.target);
                break;
            default:
                ApsMraidHandler.e((ApsMraidHandler) this.target);
                break;
        }
    }

    public CallbackAdapter(TrackedEvent event, ListenableTaskHolder taskHolder, SizeInfo size, IOException error, boolean flag) {
        // Always type 0 with the SizeInfo as target, so invoke copies its value into a
        // StatsCollector.
        this.type = 0;
        this.target = size;
    }
}
