/*
 * A dialog button listener that passes the geolocation permission callback, its origin, the dialog
 * and the pressed button index to one of two static Th methods.
 */
package ads.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Th;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final int kind;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 calls Th.a and every other kind calls Th.b, so the kind fixed at construction
        // decides which handler the button press reaches.
        switch (this.kind) {
            case 0: Th.a(this.callback, this.origin, dialogInterface, i); return;
            default: Th.b(this.callback, this.origin, dialogInterface, i); return;
        }
    }
}
