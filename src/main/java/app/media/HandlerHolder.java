/*
 * Mutable pair of an Android Handler and an arbitrary payload. Both fields are public and null
 * until assigned.
 */
package app.media;

import android.os.Handler;

public final class HandlerHolder {

    public Handler handler;

    public Object payload;
}
