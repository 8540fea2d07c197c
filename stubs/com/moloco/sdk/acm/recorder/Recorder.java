// Stand-in for the Moloco SDK's metrics recorder (com.moloco.sdk.acm.recorder.Recorder): what records a metric event.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.MetricEvent;

public interface Recorder {
    void record(MetricEvent event);
}
