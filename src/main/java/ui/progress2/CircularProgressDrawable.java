/*
 * Animatable drawable that draws a spinning arc which grows and shrinks, with its state kept in a
 * RingState. A repeating linear ValueAnimator from 0 to 1 drives RingUpdateListener, which calls
 * updateArgb and applyTransformation each frame; RingAnimatorListener copies the current values
 * into the previous ones at each repeat and moves to the next color. start either runs a 666 ms
 * wind-down cycle that shrinks a leftover arc before the 1332 ms normal cycle, or resets the state
 * and runs the normal cycle directly; stop resets everything. draw turns the trims and rotations,
 * held as fractions of a turn, into start and sweep angles.
 */
package ui.progress2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import util.BundleFactory;

public final class CircularProgressDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator interpolator = new LinearInterpolator();
    public static final TrimInterpolator trimInterpolator = new TrimInterpolator();
    /**
     * Single-entry palette used until a caller sets its own colors.
     */
    public static final int[] defaultColors = {-16777216};

    public final ValueAnimator animator;
    public final RingState ring;
    public float groupRotation;
    public float rotation;
    public boolean pendingRestart;

    public CircularProgressDrawable(Context context) {
        context.getResources();
        RingState state = new RingState();
        this.ring = state;
        state.colors = defaultColors;
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        // The constructor stroke is 2.5px, replacing RingState's field default of 5.
        state.strokeWidth = 2.5f;
        state.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new RingUpdateListener(this, state));
        // A repeat count of -1 is ValueAnimator.INFINITE; each cycle restarts from 0, firing
        // onAnimationRepeat at each boundary.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(ValueAnimator.RESTART);
        ofFloat.setInterpolator(interpolator);
        ofFloat.addListener(new RingAnimatorListener(this, state));
        this.animator = ofFloat;
    }

    /**
     * Up to progress 0.75 the color is the current palette entry; beyond that each ARGB channel is
     * blended linearly toward the next entry. Example: progress 0.875 gives fraction 0.5, so a red
     * channel going from 0 to 200 becomes 100.
     */
    public static void updateArgb(float progress, RingState state) {
        if (progress > 0.75f) {
            // 在最后四分之一段内向下一个颜色过渡
            float fraction = (progress - 0.75f) / 0.25f;
            int[] colors = state.colors;
            int index = state.colorIndex;
            int startColor = colors[index];
            // The modulo wraps so the last color blends into the first; with one color it blends
            // into itself.
            int endColor = colors[(index + 1) % colors.length];
            int startA = (startColor >> 24) & 255;
            int startR = (startColor >> 16) & 255;
            int startG = (startColor >> 8) & 255;
            int startB = startColor & 255;
            // Each channel is interpolated separately, truncated by the int cast and shifted back
            // into place.
            state.currentColor = (startB + ((int) (fraction * ((float) ((endColor & 255) - startB))))) | (startA + ((int) (((float) (((endColor >> 24) & 255) - startA)) * fraction)) << 24) | ((startR + ((int) (((float) (((endColor >> 16) & 255) - startR)) * fraction))) << 16) | ((startG + ((int) (((float) (((endColor >> 8) & 255) - startG)) * fraction))) << 8);
            return;
        }
        state.currentColor = state.colors[state.colorIndex];
    }

    public static void applyTransformation(CircularProgressDrawable drawable, float progress, RingState state, boolean lastFrame) {
        if (drawable.pendingRestart) {
            // The target is the next whole number of turns above previousRotation divided by 0.8;
            // for 0.5 that is floor(0.625) + 1 = 1. It is passed with progress and the previous
            // rotation to BundleFactory.lerp.
            float targetRotation = (float) (Math.floor((double) (state.previousRotation / 0.8f)) + 1.0d);
            float startTrim = state.previousStartTrim;
            float endTrim = state.previousEndTrim;
            // The start trim moves from previousStartTrim toward endTrim minus 0.01 while the end
            // stays fixed, shrinking the arc. Example: start 0.2, end 0.6 and progress 0.5 give
            // 0.2 + 0.39 * 0.5 = 0.395.
            state.currentStartTrim = ((endTrim - 0.01f) - startTrim) * progress + startTrim;
            state.currentEndTrim = endTrim;
            float rotation = state.previousRotation;
            state.currentRotation = BundleFactory.lerp(targetRotation, rotation, progress, rotation);
            updateArgb(progress, state);
        } else if (progress != 1.0f || lastFrame) {
            float previousRotation = state.previousRotation;
            TrimInterpolator interp = trimInterpolator;
            float endTrim;
            float startTrim;
            // First half: the start stays put and the end grows by 0.79 times the interpolated
            // value from start + 0.01; an interpolated 0.5 puts the end at start + 0.405. Second
            // half: the end is held at start + 0.79 and the start moves up from start − 0.01 by
            // 0.79 times the interpolated value.
            if (progress < 0.5f) {
                float previousStart = state.previousStartTrim;
                float scaled = progress / 0.5f;
                float interpolation = interp.getInterpolation(scaled);
                startTrim = previousStart;
                endTrim = (0.79f * interpolation) + previousStart + 0.01f;
            } else {
                startTrim = (state.previousStartTrim + 0.79f) - ((1.0f - interp.getInterpolation((progress - 0.5f) / 0.5f)) * 0.79f + 0.01f);
                endTrim = state.previousStartTrim + 0.79f;
            }
            // Each cycle adds 0.21 turn to the arc's own rotation; the factor of 1.0 has no
            // effect.
            float rotation = ((progress * 0.20999998f) + previousRotation) * 1.0f;
            // groupRotation rises by one per repeat, so the whole drawable turns 216 degrees per
            // cycle. Example: groupRotation 2 and progress 0.5 give 540 degrees.
            float groupAngle = (drawable.groupRotation + progress) * 216.0f;
            state.currentStartTrim = startTrim;
            state.currentEndTrim = endTrim;
            state.currentRotation = rotation;
            drawable.rotation = groupAngle;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // The rotation is about the bounds center and is undone by restore, so it does not leak
        // into later drawing on this canvas.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState state = this.ring;
        Paint paint = state.arcPaint;
        RectF rectF = state.arcBounds;
        float radius = state.radius;
        float min = ((float) Math.min(bounds.width(), bounds.height())) / 2.0f;
        float halfStroke = state.strokeWidth / 2.0f;
        // With a radius set, the arc square reaches radius plus half the stroke from the center;
        // with none, it fits the bounds less half the stroke so the stroke is not clipped.
        // Example: 100x100 bounds with an 8px stroke give 46, a square from 4 to 96.
        if (radius > 0.0f) {
            min = radius + halfStroke;
        } else {
            min -= halfStroke;
        }
        rectF.set(((float) bounds.centerX()) - min, ((float) bounds.centerY()) - min, ((float) bounds.centerX()) + min, ((float) bounds.centerY()) + min);
        float startTrim = state.currentStartTrim;
        float rotation = state.currentRotation;
        // Example: start 0.1, rotation 0.2 and end 0.5 give a start of 108 degrees and a sweep of
        // 144 degrees.
        float startAngle = (startTrim + rotation) * 360.0f;
        float sweepAngle = ((state.currentEndTrim + rotation) * 360.0f) - startAngle;
        paint.setColor(state.currentColor);
        // setAlpha after setColor lets the ring alpha override the palette color's own alpha.
        paint.setAlpha(state.alpha);
        float inset = state.strokeWidth / 2.0f;
        // The square is inset by half the stroke for the circle fill and then widened back, so the
        // arc uses the full square.
        rectF.inset(inset, inset);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, state.circlePaint);
        rectF.inset(-inset, -inset);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.ring.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.ring.alpha = alpha;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        // Cancelling first means this call always starts a fresh cycle, never a second one on top
        // of a running one.
        this.animator.cancel();
        RingState state = this.ring;
        state.previousStartTrim = state.currentStartTrim;
        state.previousEndTrim = state.currentEndTrim;
        state.previousRotation = state.currentRotation;
        // previousStartTrim now equals currentStartTrim, so a nonzero arc still showing triggers
        // the 666 ms wind-down, half the normal cycle.
        if (state.currentEndTrim != state.previousStartTrim) {
            this.pendingRestart = true;
            this.animator.setDuration(666L);
            this.animator.start();
            return;
        }
        // With no arc showing, everything resets to zero and the first color before the normal
        // cycle begins.
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        state.previousStartTrim = 0.0f;
        state.previousEndTrim = 0.0f;
        state.previousRotation = 0.0f;
        state.currentStartTrim = 0.0f;
        state.currentEndTrim = 0.0f;
        state.currentRotation = 0.0f;
        this.animator.setDuration(1332L);
        this.animator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // Zero trims give a zero sweep, so the next draw shows no arc.
        this.animator.cancel();
        this.rotation = 0.0f;
        RingState state = this.ring;
        state.colorIndex = 0;
        state.currentColor = state.colors[0];
        state.previousStartTrim = 0.0f;
        state.previousEndTrim = 0.0f;
        state.previousRotation = 0.0f;
        state.currentStartTrim = 0.0f;
        state.currentEndTrim = 0.0f;
        state.currentRotation = 0.0f;
        invalidateSelf();
    }
}
