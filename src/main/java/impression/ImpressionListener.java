package impression;

import android.view.View;

/**
 * Interface for listening to "impressions" of a view
 */
public interface ImpressionListener {
    /**
     * Called with the view that an impression was recorded for.
     */
    void onImpression(View view);
}
