package ad.mraid;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that shows an MRAID ad; it keeps whether the user has touched it.
 */
public class MraidWebView extends WebView {
    /**
     * Starts false for each new view and is never reset here.
     */
    public boolean wasTouched;

    public MraidWebView(Context context) {
        super(context);
    }
}
