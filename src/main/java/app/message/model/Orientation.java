/*
 * Lists the two screen orientations, each with a lower-case key returned by getKey and an int
 * stored unchanged in screenOrientation.
 */
package app.message.model;

import keys.KeyedEnum;

public enum Orientation implements KeyedEnum {

   Portrait("portrait", 7),
   Landscape("landscape", 6);

   public final int screenOrientation;
   public final String key;


   private Orientation(String key, int screenOrientation) {
      this.key = key;
      this.screenOrientation = screenOrientation;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
