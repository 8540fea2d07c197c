/*
 * Indeterminate ProgressBar that draws a filled background circle and leaves the spinning arc to a
 * CircularProgressDrawable it owns. The constructor sets the padding, a 4dp stroke, a single fixed
 * color and round caps, then installs the drawable as the indeterminate drawable. onMeasure
 * recomputes the ring radius from the padded size, and setStyle replaces the stroke, the color and
 * the background from a LoadingStyle.
 */
package ui.progress2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class CircularProgressBar extends ProgressBar implements StyleableProgress {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; the constructor sets color 0, so the background circle
     * stays fully transparent until setProgressBackgroundColor or setStyle changes it.
     */
    public final Paint bgPaint = new Paint(1);
    public final CircularProgressDrawable drawable;

    public CircularProgressBar(Context context) {
        super(context);
        this.bgPaint.setColor(0);
        float density = getResources().getDisplayMetrics().density;
        int padding = TaskRunner.dpToPx(8.0f, context);
        setPadding(padding, padding, padding, padding);
        this.drawable = new CircularProgressDrawable(context);
        // Stroke is 4dp in pixels; at density 2.0 it is 8px.
        float strokeWidth = density * 4.0f;
        RingState ring = this.drawable.ring;
        ring.strokeWidth = strokeWidth;
        ring.arcPaint.setStrokeWidth(strokeWidth);
        this.drawable.invalidateSelf();
        CircularProgressDrawable colorDrawable = this.drawable;
        int[] colors = {-65536};
        // Resetting the index to 0 and currentColor to the first entry keeps the ring's drawn
        // color in step with the new palette.
        colorDrawable.ring.colors = colors;
        colorDrawable.ring.colorIndex = 0;
        colorDrawable.ring.currentColor = colors[0];
        colorDrawable.invalidateSelf();
        CircularProgressDrawable capDrawable = this.drawable;
        Paint.Cap strokeCap = Paint.Cap.ROUND;
        capDrawable.ring.arcPaint.setStrokeCap(strokeCap);
        capDrawable.invalidateSelf();
        // ProgressBar starts and stops an Animatable indeterminate drawable itself as the view is
        // shown or hidden, which drives the drawable's animator.
        setIndeterminateDrawable(this.drawable);
        setIndeterminate(true);
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        // The circle is centered with radius half the smaller side and ignores padding, so it
        // spans the padded margin too; it is drawn before super so the arc paints on top.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, ((float) Math.min(getWidth(), getHeight())) / 2.0f, this.bgPaint);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int measuredHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        CircularProgressDrawable progress = this.drawable;
        // Radius is half the smaller content side minus the stroke width. Example: 48x48 measured
        // with 8px padding on each side gives 32x32, so 16 minus an 8px stroke is 8.
        progress.ring.radius = (((float) Math.min(measuredWidth, measuredHeight)) / 2.0f) - this.drawable.ring.strokeWidth;
        progress.invalidateSelf();
    }

    /**
     * At least one color is required; an empty array throws at colors[0].
     */
    public void setColorSchemeColors(int... colors) {
        CircularProgressDrawable progress = this.drawable;
        progress.ring.colors = colors;
        progress.ring.colorIndex = 0;
        progress.ring.currentColor = colors[0];
        progress.invalidateSelf();
    }

    public void setProgressBackgroundColor(int color) {
        this.bgPaint.setColor(color);
    }

    @Override
    public void setStyle(@NonNull LoadingStyle loadingStyle) {
        float width = loadingStyle.strokeWidth(getContext());
        CircularProgressDrawable progress = this.drawable;
        progress.ring.strokeWidth = width;
        progress.ring.arcPaint.setStrokeWidth(width);
        progress.invalidateSelf();
        Integer color = loadingStyle.color;
        // A null style color falls back to ProgressDefaults.color.
        int[] colors = {color == null ? ProgressDefaults.color : color.intValue()};
        CircularProgressDrawable colorDrawable = this.drawable;
        colorDrawable.ring.colors = colors;
        colorDrawable.ring.colorIndex = 0;
        colorDrawable.ring.currentColor = colors[0];
        colorDrawable.invalidateSelf();
        this.bgPaint.setColor(loadingStyle.backgroundColor());
        // postInvalidate also works when called off the UI thread.
        postInvalidate();
    }
}
