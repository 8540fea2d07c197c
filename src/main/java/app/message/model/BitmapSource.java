/*
 * Wraps a bitmap provider as a media source that MediaParams never marks animated.
 */
package app.message.model;

import app.callbacks.BitmapProvider;

public final class BitmapSource implements MediaSource {

   public final BitmapProvider source;

   public BitmapSource(BitmapProvider source) {
      this.source = source;
   }
}
