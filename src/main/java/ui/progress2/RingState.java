/*
 * Mutable state shared by the drawable and its two animator listeners: the trims and rotation, in
 * fractions of a turn, for the current and previous cycle, the color palette and position in it,
 * stroke and radius, alpha and the paints used to draw.
 */
package ui.progress2;

import android.graphics.Paint;
import android.graphics.RectF;

public final class RingState {
    public float currentEndTrim = 0.0f;
    public float currentRotation = 0.0f;
    public float currentStartTrim = 0.0f;
    public int[] colors;
    public int colorIndex;
    public float previousEndTrim;
    public float previousRotation;
    public float previousStartTrim;
    /**
     * A radius of 0 makes draw fit the arc to the bounds instead.
     */
    public float radius;
    /**
     * The drawable's constructor overrides this default with 2.5.
     */
    public float strokeWidth = 5.0f;
    public int currentColor;
    public int alpha = 255;
    public final RectF arcBounds = new RectF();
    public final Paint arcPaint;
    public final Paint circlePaint;

    public RingState() {
        Paint paint = new Paint();
        this.arcPaint = paint;
        // SQUARE caps by default; CircularProgressBar switches the arc paint to ROUND.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        Paint paint3 = new Paint();
        this.circlePaint = paint3;
        // Color 0 keeps the circle drawn behind the arc transparent unless it is recolored.
        paint3.setColor(0);
        Paint paint4 = new Paint();
        paint4.setColor(0);
    }
}
