// Stand-in for Google Mobile Ads: what a request was answered with.
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Response extras here are always an empty Bundle, and toString gives only the response id.
 */
public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;
    private final Bundle responseExtras = new Bundle();

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
    public Bundle getResponseExtras() { return responseExtras; }

    @Override
    public String toString() { return "{ Response ID: " + responseId + " }"; }
}
