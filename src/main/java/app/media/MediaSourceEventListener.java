/*
 * Receives load and format events for media periods, each one addressed by a window index plus a
 * PeriodId. The task classes here call the four load methods. The upstream-discard and
 * downstream-format methods carry only media metadata and no LoadEventInfo.
 */
package app.media;

import metadata.MediaEventMetadata;

import java.io.IOException;

public interface MediaSourceEventListener {

    void onLoadError(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaEventMetadata mediaEventMetadata, IOException error, boolean flag);

    void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaEventMetadata mediaEventMetadata);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaEventMetadata mediaEventMetadata, int intArg);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaEventMetadata mediaEventMetadata);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEventInfo loadEventInfo, MediaEventMetadata mediaEventMetadata);

    void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, MediaEventMetadata mediaEventMetadata);
}
