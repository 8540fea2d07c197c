// Shrunk copy of AndroidX's CoordinatorLayout.Behavior, which it extends.
package behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Fixed to View, so subclasses handle any child view type.
 */
public abstract class BaseBehavior extends CoordinatorLayout.Behavior<View> {
}
