/*
 * Draws debug lines over the RecyclerView after its items are painted, one pass per entry in the
 * keylines list. Each pass sets the stroke width from a dimension resource and the colour from
 * ColorBlend. It then reads the layout manager's b object to pick the line's endpoints. The branch
 * taken depends on the manager's e() result.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.D0;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;

import color.ColorBlend;

import com.google.android.material.R$dimen;
import com.google.android.material.carousel.CarouselLayoutManager;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class CarouselDebugDecoration extends k0_2 {
  public final Paint paint = new Paint();
  public final List<Keyline> keylines;

  public CarouselDebugDecoration() {
    keylines = DesugarCollections.unmodifiableList(new ArrayList());
    // These stroke and colour values are only defaults, because onDrawOver overwrites both before
    // it draws.
    paint.setStrokeWidth(5f);
    paint.setColor(-65281);
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent, D0 state) {
    super.onDrawOver(c, parent, state);
    float keylineWidth =
        parent
            .getResources()
            .getDimension(R$dimen.m3_carousel_debug_keyline_width);
    // The width is read from resources on every draw, so it follows the current configuration
    // rather than the 5f set in the constructor.
    paint.setStrokeWidth(keylineWidth);

    for (Keyline keyline : keylines) {
      // The blend fraction is 0 between the constructor's colour and a second fixed colour.
      paint.setColor(
          ColorBlend.blend(
              0f,
              -65281,
              -16776961));
      // When e() is true, a line at x=0 runs from getCrossAxisStart() to getContainerSize().
      // Otherwise a line at y=0 runs from getStartPadding() to getContainerEndPosition().
      if (((CarouselLayoutManager) parent.getLayoutManager()).e()) {
        float pointYA =
            ((CarouselLayoutManager) parent.getLayoutManager()).b.getCrossAxisStart();
        float pointYB = ((CarouselLayoutManager) parent.getLayoutManager()).b.getContainerSize();
        c.drawLine(0f, pointYA, 0f, pointYB, paint);
      } else {
        float pointXA =
            ((CarouselLayoutManager) parent.getLayoutManager()).b.getStartPadding();
        float pointXB =
            ((CarouselLayoutManager) parent.getLayoutManager()).b.getContainerEndPosition();
        c.drawLine(pointXA, 0f, pointXB, 0f, paint);
      }
    }
  }
}
