/*
 * Adds nothing to BaseFadeController; the view passes straight through.
 */
package fade;

import android.view.View;

public class FadeController extends BaseFadeController {
    public FadeController(View view) {
        super(view);
    }
}
