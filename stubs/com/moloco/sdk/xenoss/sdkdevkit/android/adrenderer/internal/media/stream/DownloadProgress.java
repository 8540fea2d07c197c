// Stand-in for the Moloco SDK's media download progress (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadProgress):
// bytes downloaded so far out of the total (0 when the total is unknown).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class DownloadProgress {
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadProgress(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DownloadProgress && ((DownloadProgress) other).downloadedBytes == downloadedBytes
                && ((DownloadProgress) other).totalBytes == totalBytes;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(downloadedBytes) * 31 + Long.hashCode(totalBytes);
    }

    @Override
    public String toString() {
        return "DownloadProgress(downloadedBytes=" + downloadedBytes + ", totalBytes=" + totalBytes + ")";
    }
}
