/*
 * Animator listener shared by several unrelated targets, where mode picks both how target is cast
 * and what happens on end, cancel and start. Each mode expects one target type: 0 a
 * VideoFrameThread, 1 and 2 the two scroll behaviors, 3 an AnimatorHolder, 4 a TintableView, 5 an
 * ActionBarOverlayLayout, 6 a ProgressAnimator, and 7 or higher an OverlayHolder for the end
 * callback. Passing a target of the wrong type fails with a ClassCastException when the callback
 * fires. Only modes 4, 5 and 7 change more than one callback.
 */
package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import animation.AnimatorHolder;

import app.ui.checkbox.CheckBoxHolder;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.ArrayList;

import progress.ProgressAnimator;

import tint.TintableView;

import ui.progress2.OverlayHolder;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public AnimationListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Used by VideoFrameThread.showFrame after its 100 ms fade-in of the thumbnail;
                // the visibility change on the activity's d view comes only once the fade has
                // finished.
                super.onAnimationEnd(animator);
                ((VideoFrameThread) this.target).activity.d.setVisibility(8);
                return;
            case 1:
                ((HideBottomViewOnScrollBehavior) this.target).k = null;
                return;
            case 2:
                ((HideViewOnScrollBehavior) this.target).k = null;
                return;
            case 3:
                ((AnimatorHolder) this.target).end();
                // The listener removes itself after calling end(), so it fires once for this
                // animator even if the animator is started again.
                animator.removeListener(this);
                return;
            case 4:
                Object obj = this.target;
                // The callbacks are copied before the loop, so holders added or removed while
                // tinting do not disturb iteration. Each holder with a non-null p overwrites the
                // previous tint list, so the last such holder wins.
                ArrayList<CheckBoxHolder> arrayList = new ArrayList<>(((TintableView) obj).animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((CheckBoxHolder) arrayList.get(i)).checkBox.p;
                    if (colorStateList != null) {
                        ((TintableView) obj).setTintList(colorStateList);
                    }
                }
                return;
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                // Cancel runs the same reset below, so x and k are cleared whether the animation
                // finishes or is cut short.
                actionBarOverlayLayout.k = false;
                return;
            case 6:
                ProgressAnimator progressAnimator = (ProgressAnimator) this.target;
                progressAnimator.reset();
                // Resetting and then starting the same animator again on each end makes it loop
                // until something else stops it.
                progressAnimator.animator.start();
                return;
            default:
                // Mode 7 and any higher mode land here on end. The overlay stays tappable only
                // while visible: alpha 0.0 makes it non-clickable, while 0.5 or 1.0 leaves it
                // clickable.
                super.onAnimationEnd(animator);
                View view = ((OverlayHolder) this.target).view;
                if (view != null) {
                    view.setClickable(view.getAlpha() != 0.0f);
                    return;
                }
                return;
        }
    }

    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.x = null;
                actionBarOverlayLayout.k = false;
                return;
            case 7:
                super.onAnimationCancel(animator);
                // Mode 7 drops every listener, this one included, when the animation is cancelled.
                animator.removeAllListeners();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 4:
                Object obj = this.target;
                ArrayList<CheckBoxHolder> arrayList = new ArrayList<>(((TintableView) obj).animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    com.google.android.material.checkbox.b_2 checkBox = ((CheckBoxHolder) arrayList.get(i)).checkBox;
                    ColorStateList colorStateList = checkBox.p;
                    if (colorStateList != null) {
                        ((TintableView) obj).setTint(colorStateList.getColorForState(checkBox.t, colorStateList.getDefaultColor()));
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
