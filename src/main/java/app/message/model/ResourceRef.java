/*
 * Wraps a bitmap provider as a ResourceRef2 value.
 */
package app.message.model;

import app.callbacks.BitmapProvider;

public final class ResourceRef implements ResourceRef2 {

   public final BitmapProvider resource;

   public ResourceRef(BitmapProvider resource) {
      this.resource = resource;
   }
}
