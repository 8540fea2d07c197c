/*
 * Stores three untyped arguments, an IOException and a flag, then replays them through one of two
 * callback paths. accept reads them as window, load and media data and reports a load error to a
 * MediaSourceEventListener. invoke reads them as yads types and passes them to kb0.a with the
 * callback target. The creator must fill the slots with the types its chosen path expects.
 */
package app.media;

import callback.EventListener;
import dispatch.WindowInfo;
import metadata.MediaEventMetadata;

import java.io.IOException;

import yads.af_2;
import yads.in1;
import yads.kb0;
import yads.ng1;
import yads.wg1;
import yads.ye_2;

public final class DispatchTask implements EventListener, ng1 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final IOException error;
    public final boolean flag;

    public DispatchTask(final Object first, final Object second, final Object third, final IOException error, final boolean flag) {
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.error = error;
        this.flag = flag;
    }

    @Override
    public final void accept(final Object obj) {
        // The casts happen only at delivery time, so a mismatched argument fails here and not in
        // the constructor.
        final WindowInfo window = (WindowInfo) this.firstArg;
        final LoadEventInfo load = (LoadEventInfo) this.secondArg;
        final MediaEventMetadata media = (MediaEventMetadata) this.thirdArg;
        ((MediaSourceEventListener) obj).onLoadError(window.windowIndex, window.periodId, load, media, this.error, this.flag);
    }

    @Override
    public final void invoke(final Object obj) {
        final ye_2 request = (ye_2) this.firstArg;
        final wg1 loader = (wg1) this.secondArg;
        final in1 source = (in1) this.thirdArg;
        final IOException error = this.error;
        final boolean flag = this.flag;
        final af_2 response = (af_2) obj;
        kb0.a(request, loader, source, error, flag, response);
    }
}
