/*
 * Passes touches that land outside a dialog's content area on to the dialog, so that the dialog
 * can treat them as outside touches. The content bounds are rebuilt on each event from the content
 * view's position, offset by the left and top of the frame given at construction.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismisser implements View.OnTouchListener {

  public final Dialog dialog;
  public final int insetLeft;
  public final int insetTop;
  public final int touchSlop;

  public OutsideTouchDismisser(Dialog dialog, Rect frame) {
    this.dialog = dialog;
    this.insetLeft = frame.left;
    this.insetTop = frame.top;
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    View candidateView = view.findViewById(android.R.id.content);
    RectF contentFrame = new RectF(
      insetLeft + candidateView.getLeft(),
      insetTop + candidateView.getTop(),
      insetLeft + candidateView.getLeft() + candidateView.getWidth(),
      insetTop + candidateView.getTop() + candidateView.getHeight());

    // Touches inside the content return false so the view handles them as usual.
    if (contentFrame.contains(event.getX(), event.getY())) {
      return false;
    }

    // A copy is changed so the original event is left as it was.
    MotionEvent copyEvent = MotionEvent.obtain(event);

    if (event.getAction() == MotionEvent.ACTION_UP) {
      copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
    }

    // Before API 28, move the event beyond the touch slop so the dialog sees it as outside
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      copyEvent.setAction(MotionEvent.ACTION_DOWN);
      // For a slop of 8 this places the event at (-9, -9), one pixel past the slop outside the
      // window's corner.
      copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
    }

    view.performClick();
    // The dialog's own return value reports whether it consumed the touch.
    return dialog.onTouchEvent(copyEvent);
  }
}
