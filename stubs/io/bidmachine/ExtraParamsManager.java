// Stand-in for BidMachine's extra-parameters store (io.bidmachine.ExtraParamsManager): the service is not here; the data retriever reads flags from the app's own preferences.
package io.bidmachine;

import android.content.Context;

public final class ExtraParamsManager {
    private static final ExtraParamsManager instance = new ExtraParamsManager();

    public static ExtraParamsManager get() {
        return instance;
    }

    public final java.util.Map<String, String> extras = new java.util.concurrent.ConcurrentHashMap<>();

    public void setExtras(Context context, java.util.Map<String, String> values) {
        extras.putAll(values);
    }

    public DataRetriever getInternalDataRetriever(Context context) {
        return new DataRetriever(context);
    }

    /** Reads the flags that the SDK's extras set. */
    public static final class DataRetriever {
        private final Context context;

        DataRetriever(Context context) {
            this.context = context;
        }

        public boolean g(String key, boolean defaultValue) {
            return context.getSharedPreferences("bidmachine_extras", 0).getBoolean(key, defaultValue);
        }
    }
}
