// Stand-in for Google Mobile Ads: the signals a bidding request carries, built from the format and the request.
package com.google.android.gms.ads.query;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import java.nio.charset.StandardCharsets;

public class QueryInfo {
    private final String query;

    QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() { return query; }

    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (context == null || format == null) {
                callback.onFailure("Context and format are required.");
                return;
            }
            // This query holds only the format, request agent, package name and a nanoTime
            // reading, not the SDK's own signals.
            String signals = format.name() + ";" + request.getRequestAgent() + ";" + context.getPackageName() + ";" + System.nanoTime();
            callback.onSuccess(new QueryInfo(Base64.encodeToString(signals.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        });
    }
}
