/*
 * Lists four easing curves, each with a lower-case key returned by getKey; TransitionParams holds
 * one as its easing.
 */
package app.message.model;

import keys.KeyedEnum;

public enum AnimationCurve implements KeyedEnum {

   Linear("linear"),
   EaseIn("ease_in"),
   EaseOut("ease_out"),
   EaseInOut("ease_in_out");

   public final String key;

   private AnimationCurve(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
