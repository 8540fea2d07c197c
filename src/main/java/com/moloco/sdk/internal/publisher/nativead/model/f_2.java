package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * A native ad event tracker: the event, how it is tracked, and the address when there is one.
 */
public final class f_2 {
    public final int event;
    public final int method;
    public final String url;

    /**
     * All three fields are set once here and never change.
     */
    public f_2(int event, int method, String url) {
        this.event = event;
        this.method = method;
        this.url = url;
    }
}
