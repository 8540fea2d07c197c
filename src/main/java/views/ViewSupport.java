// Shrunk copy of AndroidX's ViewCompat (androidx.core.view): its map of views to their property animators.
package views;

import java.util.WeakHashMap;

public final class ViewSupport {
    /**
     * Weak keys let a view be collected once nothing else refers to it.
     */
    public static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
