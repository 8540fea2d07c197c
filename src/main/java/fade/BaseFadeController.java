package fade;

import android.view.View;

/**
 * Fades a view by setting its alpha.
 */
public class BaseFadeController {
    public final View view;

    public BaseFadeController(View view) {
        // The view whose alpha is faded; fixed at construction.
        this.view = view;
    }
}
