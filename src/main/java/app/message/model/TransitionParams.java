package app.message.model;

import checks.EnumChecks;

/**
 * How content animates in or out; the visibility argument is not stored.
 */
public final class TransitionParams {

   public final int style;
   public final AnimationCurve easing;
   public final long durationMs;
   public final Edge edge;

   public TransitionParams(VisibilityState visibility, int style, AnimationCurve easing, long durationMs, Edge edge) {
      // Style must be a valid value of its int-coded enum.
      EnumChecks.checkValue(style, "style");
      this.style = style;
      this.easing = easing;
      this.durationMs = durationMs;
      this.edge = edge;
   }

   // The style keeps the animation type as its ordinal plus one, 0 being none.
   public final AnimationType getType() {
      return AnimationType.values()[this.style - 1];
   }


}
