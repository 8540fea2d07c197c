/*
 * Text span that applies an optional alpha and a shader held in derived state to the paint used
 * for its text. The constructor creates a mutable state holding a Size, starting from
 * Size.DEFAULT, and builds the shader state from a callback bound to this span.
 */
package ui.text;

import app.suspend.tasks.DispatchCallback;

import snapshot.DerivedState;
import snapshot.MutationPolicy;
import snapshot.SnapshotStates;
import snapshot.StateGlobals;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import parser.NativeParser;

import geometry.Size;

import paint.Brush;

import globals.SharedValue;

import result.ResultKt;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
   public final Brush brush;
   public final float alpha;
   public final ParcelableSnapshotMutableState colorState;
   public final DerivedState shaderState;


   public GradientTextSpan(Brush brush, float alpha) {
      this.brush = brush;
      this.alpha = alpha;
      this.colorState = SnapshotStates.mutableState(new Size(Size.DEFAULT), MutationPolicy.defaultPolicy);
      DispatchCallback shaderFactory = new DispatchCallback(this, 13);
      SharedValue shared = StateGlobals.shared;
      this.shaderState = new DerivedState(shaderFactory);
   }

   @Override
   public final void updateDrawState(TextPaint tp) {
      // NaN alpha leaves the paint's alpha untouched; otherwise the alpha is clamped to 0..1 and
      // scaled to 0..255, so 0.2 becomes 51.
      if (!Float.isNaN(this.alpha)) {
         tp.setAlpha(ResultKt.roundToInt(NativeParser.clamp(this.alpha, 0.0F, 1.0F) * (float)255));
      }

      // The shader is read from the derived state on every draw-state update.
      tp.setShader((Shader)this.shaderState.getValue());
   }
}
