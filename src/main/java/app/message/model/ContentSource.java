/*
 * Wraps a ContentData instance as a ValueHolder, kept by reference.
 */
package app.message.model;

import content.ContentData;

public final class ContentSource implements ValueHolder {

   public final ContentData source;

   public ContentSource(ContentData source) {
      this.source = source;
   }
}
