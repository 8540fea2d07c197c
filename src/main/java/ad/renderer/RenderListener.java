package ad.renderer;

import android.view.View;

/**
 * Listener for rendering callbacks: told the view that a renderer loaded.
 */
public interface RenderListener extends BaseListener {
    void onViewLoaded(View view);
}
