/*
 * A dialog button listener that passes a JavaScript dialog's JsResult, the dialog and the button
 * index to one of three static Th methods.
 */
package ads.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Th;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int kind;

    public JsResultClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 calls a, kind 1 calls b and any other value calls c. These Th overloads take a
        // JsResult, not the geolocation callback and origin.
        switch (this.kind) {
            case 0:
                Th.a(this.result, dialogInterface, i);
                return;
            case 1:
                Th.b(this.result, dialogInterface, i);
                return;
            default:
                Th.c(this.result, dialogInterface, i);
                return;
        }
    }
}
