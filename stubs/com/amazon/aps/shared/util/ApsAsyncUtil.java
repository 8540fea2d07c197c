// Stand-in for Amazon Publisher Services (com.amazon.aps.shared.util.ApsAsyncUtil).
package com.amazon.aps.shared.util;

public final class ApsAsyncUtil {
    private ApsAsyncUtil() {
    }

    public interface ApsExecutionListener {
        void onExecutionCompleted(ApsResult result, Object value);
    }
}
