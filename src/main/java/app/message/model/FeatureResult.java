/*
 * Records whether a feature check was enabled, the score settings it used, and a time in
 * milliseconds.
 */
package app.message.model;

public final class FeatureResult {

   public final boolean enabled;
   public final FeatureScore score;
   public final long timeMillis;

   public FeatureResult(boolean enabled, FeatureScore score, long timeMillis) {
      this.enabled = enabled;
      this.score = score;
      this.timeMillis = timeMillis;
   }
}
