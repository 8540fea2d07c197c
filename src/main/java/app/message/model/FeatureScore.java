/*
 * Pairs an image feature with a threshold and a weight, both stored as given with no range check.
 */
package app.message.model;

public final class FeatureScore {

   public final ImageFeature feature;
   public final float threshold;
   public final float weight;

   public FeatureScore(ImageFeature feature, float threshold, float weight) {
      this.feature = feature;
      this.threshold = threshold;
      this.weight = weight;
   }
}
