/*
 * Lists three image features that a FeatureScore can weigh, each with a lower-case key returned by
 * getKey.
 */
package app.message.model;

import keys.KeyedEnum;

public enum ImageFeature implements KeyedEnum {

   ColorHistogram("color_histogram"),
   BrightnessVariance("brightness_variance"),
   EdgeDetection("edge_detection");

   public final String key;


   private ImageFeature(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
