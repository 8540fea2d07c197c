/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an int kind and
 * one target object, and each callback method casts target, and often its argument, to the type it
 * expects. accept and invoke switch on kind to choose their behaviour, while the other callbacks
 * ignore kind and assume target has their single type. sendRequest posts a gzip-compressed JSON
 * batch over HTTP and turns the reply into a TransportResponse. The kind and target given to a
 * constructor must fit the interface method later called, since a mismatch only shows as a
 * ClassCastException at call time.
 */
package app.parcel;

import app.url.SuccessReceiver;

import dispatch.TransportResponse;

import media.MediaDetails;
import media.PlaybackError;
import media.PlayerListener;
import media.TrackSelectionOptions;

import legacy.LegacyMetadata;
import legacy.LegacyPlayerListener;
import legacy.LegacyTrackSelectionOptions;
import legacy.LegacyMediaDetails;

import core.PlayerCore;
import core.PlayerComponentListener;
import core.DecoderCounts;

import android.os.Handler;
import android.util.Log;

import androidx.media3.common.Metadata;

import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.B1_2;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import loading.LoadEvent;
import loading.MediaEventMetadata;

import app.ads.bridge.AdapterHolder;

import analytics.AnalyticsCallback;
import analytics.EventTimestamp;
import analytics.MetricsReporter;

import captions.CaptionUtil;

import cueformat.CueSerializer;

import encoding.EncodingFailure;

import extractor.SeiConsumer;

import jsonenc.JsonEncoderConfig;
import jsonenc.JsonWriterContext;

import legacycore.LegacyComponentListener;

import legacycueformat.LegacyCueSerializer;

import legacysubtitle.LegacySubtitleReader;
import legacysubtitle.LegacySubtitleSample;
import legacysubtitle.LegacyTimedCues;

import legacytext.LegacyCueSet;

import logging.LogUtil;

import mediautil.MediaConsumer;
import mediautil.MediaListenerEvent;

import parsing.ByteReader;
import parsing.EventListener;
import parsing.LegacyConsumer;

import payload.BatchRequest;
import payload.ServerReply;

import request.UploadRequest;

import subtitle.SubtitleReader;
import subtitle.SubtitleSample;
import subtitle.TimedCues;

import text.CueSet;

import transport.ReportBackend;

import ts.SeiParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

public final class DispatchingListener
        implements DivPagerView.OnItemsUpdatedCallback,
                SeiConsumer,
                MediaConsumer,
                EventListener,
                OnSuccessListener,
                OnDatabaseResetListener,
                MediaListenerEvent,
                com.mbridge.msdk.config.component.info.provider.listener.a_2,
                LegacyConsumer {
    // Selects which callback behaviour this instance performs on its target.
    public final int kind;
    /**
     * Object each callback works on; accept, invoke and the single-purpose methods cast it to a
     * fixed type, so it must match both the chosen kind and the callback actually used.
     */
    public final Object target;

    /**
     * Keeps only mNetworkMetrics; kind 29 matches no case in invoke, so invoke's default branch
     * later copies that metadata's dataType into a MetricsReporter's ioErrorType.
     */
    public DispatchingListener(EventTimestamp eventTime, LoadEvent loadEvent, MediaEventMetadata mNetworkMetrics, IOException error, boolean wasCanceled) {
        this.kind = 29;
        this.target = mNetworkMetrics;
    }

    /**
     * Hands the target, cast, and the given map to a static helper; kind is not consulted.
     */
    @Override
    public final void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a((com.mbridge.msdk.config.component.info.provider.a_2) this.target, map);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 6 takes the current subtitle types; any other kind falls into the legacy branch, so
        // a kind meant for another method fails the legacy casts there.
        switch (this.kind) {
            case 6:
                SubtitleReader reader = (SubtitleReader) this.target;
                TimedCues cues = (TimedCues) obj;
                // The cue list is serialized together with its duration, and the sample is keyed
                // by the cue start time.
                SubtitleSample sample = new SubtitleSample(cues.startTimeUs, CueSerializer.serialize(cues.cues, cues.durationUs));
                // Every sample is kept in the reader's list, even one that is not written below.
                reader.samples.add(sample);
                long seekTimeUs = reader.seekTimeUs;
                // With the sentinel every sample is written; otherwise only cues starting at or
                // after seekTimeUs are, e.g. with seekTimeUs 5000000 a cue at 4000000 is stored
                // but not written and one at 5000000 is written.
                if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
                    reader.writeSample(sample);
                    return;
                }
                return;
            default:
                // Same steps as kind 6, using the legacy reader, cue and serializer types.
                LegacySubtitleReader legacyReader = (LegacySubtitleReader) this.target;
                LegacyTimedCues legacyCues = (LegacyTimedCues) obj;
                LegacySubtitleSample legacySample = new LegacySubtitleSample(legacyCues.startTimeUs, LegacyCueSerializer.serialize(legacyCues.cues, legacyCues.durationUs));
                legacyReader.samples.add(legacySample);
                long legacySeekTimeUs = legacyReader.seekTimeUs;
                if (legacySeekTimeUs == -9223372036854775807L || legacyCues.startTimeUs >= legacySeekTimeUs) {
                    legacyReader.writeSample(legacySample);
                    return;
                }
                return;
        }
    }

    /**
     * POSTs request.body as gzip-compressed JSON to request.url and maps the outcome to a
     * TransportResponse of status code, redirect URL and next-request delay in milliseconds.
     * Failures while writing the body become status codes, while failures opening the connection,
     * reading the status or reading the reply propagate as IOException.
     */
    public final TransportResponse sendRequest(UploadRequest request) throws IOException {
        ReportBackend backend = (ReportBackend) this.target;
        URL url = (URL) request.url;
        String tag = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are handed back to the caller with
        // their Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // The body is gzip-compressed below, so it is declared here; Accept-Encoding invites a
        // gzip reply, which is unwrapped only when the reply says so.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            // The nested try blocks close the gzip stream before the raw stream and attach any
            // close failure to the original error as suppressed, as try-with-resources would.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    AdapterHolder adapterHolder = backend.dataEncoder;
                    BatchRequest body = (BatchRequest) request.body;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    JsonEncoderConfig config = (JsonEncoderConfig) adapterHolder.delegate;
                    // The context writes through bufferedWriter using the configured object, value
                    // and fallback encoders and the null-value setting.
                    JsonWriterContext encoderContext = new JsonWriterContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
                    encoderContext.add(body);
                    encoderContext.finish();
                    // Flushing before gzipStream.close pushes the buffered text into the
                    // compressor; without it the tail of the JSON would stay in the BufferedWriter
                    // and never be sent.
                    encoderContext.writer.flush();
                } catch (Throwable error) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                gzipStream.close();
            } catch (Throwable error) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // Connection and host-lookup failures are reported as 500; this clause comes before
            // the IOException one because both are IOException subtypes.
            LogUtil.tag("CctTransportBackend");
            return new TransportResponse(500, null, 0L);
        } catch (EncodingFailure | IOException e) {
            // Encoding failures and any other I/O error while writing become 400.
            LogUtil.tag("CctTransportBackend");
            return new TransportResponse(400, null, 0L);
        }
        // The status is read outside the try, so an I/O error here propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = LogUtil.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        LogUtil.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        LogUtil.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code, e.g. 404 or 503, is returned as-is with no URL and zero delay.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        TransportResponse response;
        try {
            // Asking for gzip does not force it, so the stream is unzipped only when the reply
            // declares gzip.
            InputStream stream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // Only nextRequestMillis from the parsed reply is kept.
                response = new TransportResponse(responseCode, null, ServerReply.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis);
            } catch (Throwable error) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (stream != null) {
                stream.close();
            }
        } catch (Throwable error) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    /**
     * Passes each SEI payload and its timestamp to the caption helper along with the target
     * parser's outputs.
     */
    @Override
    public final void consume(long presentationTimeUs, ByteReader seiBuffer) {
        CaptionUtil.consume(presentationTimeUs, seiBuffer, ((SeiParser) this.target).outputs);
    }

    /**
     * Passes the target indicator view to a static helper; kind is ignored.
     */
    public final void d() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    /**
     * Records progress on the job's task, if there is one, and messages the task's handler only
     * when the total length changes.
     */
    public final void onProgress(long contentLength, long bytesDownloaded) {
        DownloadTask task = ((DownloadJob) this.target).task;
        if (task != null) {
            // An unknown (-1) or zero length yields -1 instead of dividing by zero; e.g. 250 of
            // 1000 bytes gives 25.0.
            float percent = contentLength == -1 || contentLength == 0 ? -1.0f : (((float) bytesDownloaded) * 100.0f) / ((float) contentLength);
            task.progress.bytesDownloaded = bytesDownloaded;
            task.progress.percentDownloaded = percent;
            // The new length is stored first, so repeated calls with the same length send no
            // message; e.g. 5000000000 bytes goes out as high 1 and low 705032704.
            if (contentLength != task.contentLength) {
                task.contentLength = contentLength;
                Handler handler = task.internalHandler;
                if (handler != null) {
                    // Message 10 carries the new length split into its high and low 32 bits.
                    handler.obtainMessage(10, (int) (contentLength >> 32), (int) contentLength, task).sendToTarget();
                }
            }
        }
    }

    /**
     * Delivers one event to the listener obj with the payload taken from target; kind picks both
     * the listener type and the callback.
     */
    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 14:
                MediaDetails mediaDetails = (MediaDetails) obj2;
                PlayerListener listener = (PlayerListener) obj;
                int flags = PlayerCore.flags;
                listener.onMediaMetadataChanged(mediaDetails);
                break;
            case 15:
                TrackSelectionOptions options = (TrackSelectionOptions) obj2;
                PlayerListener optionsListener = (PlayerListener) obj;
                int currentFlags = PlayerCore.flags;
                optionsListener.onTrackSelectionParametersChanged(options);
                break;
            case 16:
                ((PlayerListener) obj).onCues((CueSet) obj2);
                break;
            // The metadata is read from the component's player when the event is delivered, not
            // when this instance was built.
            case 17:
                ((PlayerListener) obj).onMediaMetadataChanged(((PlayerComponentListener) obj2).player.mediaMetadata);
                break;
            case 18:
                ((PlayerListener) obj).onMetadata((Metadata) obj2);
                break;
            // Kinds 21 to 25 mirror kinds 14 to 18 for the legacy listener and payload types.
            case 21:
                ((LegacyPlayerListener) obj).onMediaMetadataChanged((LegacyMediaDetails) obj2);
                break;
            case 22:
                ((LegacyPlayerListener) obj).onTrackSelectionParametersChanged((LegacyTrackSelectionOptions) obj2);
                break;
            case 23:
                ((LegacyPlayerListener) obj).onCues((LegacyCueSet) obj2);
                break;
            case 24:
                ((LegacyPlayerListener) obj).onMediaMetadataChanged(((LegacyComponentListener) obj2).player.mediaMetadata);
                break;
            case 25:
                ((LegacyPlayerListener) obj).onMetadata((LegacyMetadata) obj2);
                break;
            // Kinds 27 and above update a MetricsReporter reached through the AnalyticsCallback
            // cast; 27 stores the playback error as pendingError, replacing any earlier one.
            case 27:
                ((MetricsReporter) ((AnalyticsCallback) obj)).pendingError = (PlaybackError) obj2;
                break;
            case 28:
                DecoderCounts counts = (DecoderCounts) obj2;
                MetricsReporter reporter = (MetricsReporter) ((AnalyticsCallback) obj);
                // Frame counts add up across calls, e.g. updates with 3 and then 2 dropped buffers
                // raise droppedFrames by 5.
                reporter.droppedFrames += counts.droppedBuffers;
                reporter.playedFrames += counts.renderedBuffers;
                break;
            // Any other kind, including 29 from the metrics constructor, copies the load's
            // dataType into ioErrorType.
            default:
                MediaEventMetadata mediaEventMetadata = (MediaEventMetadata) obj2;
                MetricsReporter loadReporter = (MetricsReporter) ((AnalyticsCallback) obj);
                loadReporter.getClass();
                loadReporter.ioErrorType = mediaEventMetadata.dataType;
                break;
        }
    }

    /**
     * Calls nukePrefs on the target whenever the database is reset; kind is ignored.
     */
    @Override
    public final void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    /**
     * Passes the target receiver and the success value to a static helper; kind is ignored.
     */
    @Override
    public final void onSuccess(Object obj) {
        B1_2.a((SuccessReceiver) this.target, obj);
    }

    /**
     * eventTime is not kept; only kind and target are stored.
     */
    public DispatchingListener(EventTimestamp eventTime, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The caller must pick a kind that fits the method that will later be called on this instance.
     */
    public DispatchingListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
