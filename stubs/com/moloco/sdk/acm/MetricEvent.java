// Stand-in for the Moloco SDK's metric event (com.moloco.sdk.acm.MetricEvent): a name with tags.
package com.moloco.sdk.acm;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MetricEvent {
    public final String name;
    public final Map<String, String> tags = new LinkedHashMap<>();
    /** When a timed span started (elapsed realtime), set by the recorder. */
    public long startMillis;

    public MetricEvent(String name) {
        this.name = name;
    }

    public MetricEvent addTag(String key, String value) {
        tags.put(key, value);
        return this;
    }

    public MetricEvent put(String key, String value) {
        return addTag(key, value);
    }

    @Override
    public String toString() {
        return "MetricEvent(name=" + name + ", tags=" + tags + ")";
    }
}
