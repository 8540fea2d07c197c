/*
 * Lists three load modes (full, partial and stream), each with a lower-case key returned by
 * getKey.
 */
package app.message.model;

import keys.KeyedEnum;

public enum LoadMode implements KeyedEnum {

   FullLoad("full_load"),
   PartialLoad("partial_load"),
   StreamLoad("stream_load");

   public final String key;


   private LoadMode(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
