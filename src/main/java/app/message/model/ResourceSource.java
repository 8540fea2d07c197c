/*
 * Wraps image parameters as a media source; MediaParams reads their animated flag.
 */
package app.message.model;

import app.url.DelegatingParameters;

public final class ResourceSource implements MediaSource {

   public final DelegatingParameters image;


   public ResourceSource(DelegatingParameters image) {
      this.image = image;
   }
}
