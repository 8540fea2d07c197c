/*
 * Lays out a CoordinatorLayout child through an overridable hook, then records its resulting top
 * and left in an offset helper and shifts the child by the difference between its current and
 * recorded positions.
 */
package app.scroll;

import offset.OffsetHelper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.BaseBehavior;

public abstract class OffsetBehavior extends BaseBehavior {
    public OffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is created on the first layout and reused for every later one.
        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        OffsetHelper viewOffsetHelper = this.offsetHelper;
        View child2 = (View) viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = child2.getTop();
        viewOffsetHelper.layoutLeft = child2.getLeft();
        OffsetHelper viewOffsetHelper2 = this.offsetHelper;
        // Since layoutTop was just read from getTop, a child at top 40 gives 0 - (40 - 40) = 0,
        // and the same holds for the left edge.
        int verticalOffset = 0 - (((View) viewOffsetHelper2.view).getTop() - viewOffsetHelper2.layoutTop);
        View child3 = (View) viewOffsetHelper2.view;
        child3.offsetTopAndBottom(verticalOffset);
        ((View) viewOffsetHelper2.view).offsetLeftAndRight(0 - (((View) viewOffsetHelper2.view).getLeft() - viewOffsetHelper2.layoutLeft));
        // Returns true to report that this method laid the child out.
        return true;
    }

    /**
     * Subclasses can override this to place the child differently; by default the parent lays it
     * out.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
