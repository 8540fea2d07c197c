/*
 * Wraps image parameters as a ResourceRef2 value, stored by reference.
 */
package app.message.model;

import app.url.DelegatingParameters;

public final class ResourceValue implements ResourceRef2 {

   public final DelegatingParameters image;


   public ResourceValue(DelegatingParameters image) {
      this.image = image;
   }
}
