/*
 * Two constructors fill the same three Object slots and intArg with different types, and each one
 * matches one delivery path. The WindowInfo constructor pairs with accept, which reports load
 * completion to a MediaSourceEventListener. The ye_2 constructor pairs with invoke, which passes
 * the request, the int and two of2 values to kb0.a. Calling the other path's method fails on its
 * first cast.
 */
package app.media;

import callback.EventListener;
import dispatch.WindowInfo;
import metadata.MediaEventMetadata;

import yads.af_2;
import yads.kb0;
import yads.ng1;
import yads.of2;
import yads.ye_2;

public final class LoadTask implements EventListener, ng1 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArg;

    public LoadTask(final WindowInfo window, final LoadEventInfo load, final MediaEventMetadata media, final int intArg) {
        this.firstArg = window;
        this.secondArg = load;
        this.thirdArg = media;
        this.intArg = intArg;
    }

    @Override
    public final void accept(final Object obj) {
        final WindowInfo window = (WindowInfo) this.firstArg;
        final LoadEventInfo load = (LoadEventInfo) this.secondArg;
        final MediaEventMetadata media = (MediaEventMetadata) this.thirdArg;
        ((MediaSourceEventListener) obj).onLoadCompleted(window.windowIndex, window.periodId, load, media, this.intArg);
    }

    @Override
    public final void invoke(final Object obj) {
        final ye_2 request = (ye_2) this.firstArg;
        final int intArg = this.intArg;
        final of2 second = (of2) this.secondArg;
        final of2 third = (of2) this.thirdArg;
        final af_2 response = (af_2) obj;
        kb0.a(request, intArg, second, third, response);
    }

    /**
     * In this form secondArg and thirdArg hold of2 values, so accept would throw
     * ClassCastException on this instance.
     */
    public LoadTask(final ye_2 request, final int intArg, final of2 second, final of2 third) {
        this.firstArg = request;
        this.intArg = intArg;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
