package insets;

import android.view.View;

/**
 * Hears the window insets that reach a view.
 */
public interface InsetsListener {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
