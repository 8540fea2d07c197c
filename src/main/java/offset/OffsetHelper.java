// Shrunk copy of Material Components' ViewOffsetHelper (com.google.android.material.appbar): a view's laid-out position.
package offset;

import android.view.View;

public class OffsetHelper {
    /**
     * Kept as Object, though the constructor takes a View.
     */
    public final Object view;
    public int layoutTop;
    public int layoutLeft;

    public OffsetHelper(View view) {
        this.view = view;
    }
}
