/*
 * Holds one load event's window, load info and media metadata. When given a
 * MediaSourceEventListener, it reports either a load start or a load cancellation, chosen by kind.
 */
package app.media;

import callback.EventListener;
import dispatch.WindowInfo;
import metadata.MediaEventMetadata;

public final class EventTask implements EventListener {
    public final WindowInfo windowInfo;
    public final LoadEventInfo loadEventInfo;
    public final MediaEventMetadata mediaEventMetadata;
    public final int kind; // 0=start, otherwise cancel

    public EventTask(final WindowInfo window, final LoadEventInfo load, final MediaEventMetadata media, final int kind) {
        this.kind = kind;
        this.windowInfo = window;
        this.loadEventInfo = load;
        this.mediaEventMetadata = media;
    }

    @Override
    public final void accept(final Object obj) {
        // Only 0 selects the start branch. Any other value, including a negative one, reports a
        // cancel; for example, kind 2 calls onLoadCanceled.
        switch(this.kind) {
            case 0: {
                final WindowInfo window = this.windowInfo;
                ((MediaSourceEventListener) obj).onLoadStarted(window.windowIndex, window.periodId, this.loadEventInfo, this.mediaEventMetadata);
                return;
            }
            default: {
                final WindowInfo window = this.windowInfo;
                ((MediaSourceEventListener)obj).onLoadCanceled(window.windowIndex, window.periodId, this.loadEventInfo, this.mediaEventMetadata);
                return;
            }
        }
    }
}
