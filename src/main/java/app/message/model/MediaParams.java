/*
 * Bundles a scale, a media source and a filter callback, and works out once, at construction,
 * whether the media is animated.
 */
package app.message.model;

import app.callback.CallbackAdapter;

public final class MediaParams {

   public final float scale;
   public final MediaSource source;
   public final CallbackAdapter filter;
   public final boolean animated;

   public MediaParams(float scale, MediaSource source, CallbackAdapter filter) {
      this.scale = scale;
      this.source = source;
      this.filter = filter;
      boolean animated;
      // Only a ResourceSource whose image reports animated counts; a null source or any other
      // source gives false.
      if(source instanceof ResourceSource && ((ResourceSource)source).image.animated) {
         animated = true;
      } else {
         animated = false;
      }

      this.animated = animated;
   }
}
