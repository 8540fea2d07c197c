/*
 * Adapts one ao0 delegate to three callback interfaces at once, casting untyped arguments to nf2
 * before forwarding.
 */
package app.dispatch4;

import yads.ao0;
import yads.do0;
import yads.eo0;
import yads.ew0;
import yads.nf2;
import yads.ng1;
import yads.og1;

/**
 * Forwards each callback to the matching method of the ao0 delegate.
 */
public final class DelegatingCallback implements og1, eo0, ng1 {
    public final ao0 delegate;

    public DelegatingCallback(ao0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(Object obj, ew0 info) {
        // A non-nf2 obj throws ClassCastException before the delegate is reached.
        this.delegate.a((nf2) obj, info);
    }

    public void b(do0 event) {
        this.delegate.b(event);
    }

    @Override
    public void invoke(Object obj) {
        this.delegate.c((nf2) obj);
    }
}
