/*
 * Names the appear and disappear states, each with a lower-case key; several maps in this package
 * are keyed by it.
 */
package app.message.model;

import keys.KeyedEnum;

public enum VisibilityState implements KeyedEnum {

   Appear("appear"),
   Disappear("disappear");

   public final String key;


   private VisibilityState(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
