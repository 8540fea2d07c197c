// Stand-in for the Moloco SDK's metrics recorder (com.moloco.sdk.acm.recorder.RecorderImpl): logs each event, and each
// timed span with the milliseconds between its start and end.
package com.moloco.sdk.acm.recorder;

import android.os.SystemClock;

import com.moloco.sdk.acm.MetricEvent;
import com.moloco.sdk.internal.MolocoLogger;

public final class RecorderImpl implements Recorder {
    @Override
    public void record(MetricEvent event) {
        MolocoLogger.info("Recorder", event.toString());
    }

    /** A span named like its event; endSpan adds the time it took. */
    public MetricEvent startSpan(String name) {
        MetricEvent span = new MetricEvent(name);
        span.startMillis = SystemClock.elapsedRealtime();
        return span;
    }

    public void endSpan(MetricEvent span) {
        span.put("ElapsedMillis", String.valueOf(SystemClock.elapsedRealtime() - span.startMillis));
        record(span);
    }
}
