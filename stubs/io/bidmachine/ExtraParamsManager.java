// Stand-in for BidMachine's extra-parameters store (io.bidmachine.ExtraParamsManager): the service is not here; the data retriever reads flags from the extras that the SDK's init response set.
package io.bidmachine;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtraParamsManager {
    private static final ExtraParamsManager instance = new ExtraParamsManager();

    public static ExtraParamsManager get() {
        return instance;
    }

    private final Map<String, String> extras = new ConcurrentHashMap<>();

    public void setExtras(Context context, Map<String, String> values) {
        extras.putAll(values);
    }

    public DataRetriever getInternalDataRetriever(Context context) {
        return new DataRetriever(extras);
    }

    /** Reads the flags that the SDK's extras set. */
    public static final class DataRetriever {
        private final Map<String, String> extras;

        DataRetriever(Map<String, String> extras) {
            this.extras = extras;
        }

        public boolean g(String key, boolean defaultValue) {
            String value = extras.get(key);
            return value == null ? defaultValue : Boolean.parseBoolean(value);
        }
    }
}
