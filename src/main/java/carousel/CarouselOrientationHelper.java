/*
 * Maps a carousel's container edges onto axis-neutral getters by reading size and padding from the
 * layout manager. The orientation passed in picks one branch in every getter, and any value other
 * than 0 takes the default branch. A debug decoration reads these values to place its lines.
 */
package carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import layout.AxisHelper;

/** Reads horizontal (0) or vertical container bounds from a {@link CarouselLayoutManager}. */
public final class CarouselOrientationHelper extends AxisHelper {
  public final int orientation;
  public final CarouselLayoutManager layoutManager;

  public CarouselOrientationHelper(CarouselLayoutManager layoutManager, int orientation) {
    // The base receives the opposite axis value.
    super(orientation == 1 ? 0 : 1, 6);
    this.orientation = orientation;
    this.layoutManager = layoutManager;
  }

  @Override
  public int getContainerSize() {
    switch (orientation) {
      case 0:
        // In orientation 0 the size is the full height. For example, a height of 800 with a bottom
        // padding of 20 gives 800 here and 780 in the default branch.
        return layoutManager.getHeight();
      default:
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }
  }

  @Override
  public int getStartPadding() {
    switch (orientation) {
      case 0:
        // Only orientation 0 offsets the start by the left padding; the default branch starts at
        // 0.
        return layoutManager.getPaddingLeft();
      default:
        return 0;
    }
  }

  @Override
  public int getContainerEndPosition() {
    switch (orientation) {
      case 0:
        // Orientation 0 ends inside the right padding; the default branch uses the full width.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
      default:
        return layoutManager.getWidth();
    }
  }

  @Override
  public int getFixedStart() {
    switch (orientation) {
      case 0:
        return 0;
      default:
        // For non-zero orientation, a right-to-left horizontal layout places the fixed start at
        // the right edge.
        return layoutManager.isHorizontal()
                && layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            ? layoutManager.getWidth()
            : 0;
    }
  }

  @Override
  public int getCrossAxisStart() {
    switch (orientation) {
      case 0:
        return 0;
      default:
        // The default branch starts below the top padding, while orientation 0 starts at 0.
        return layoutManager.getPaddingTop();
    }
  }
}
