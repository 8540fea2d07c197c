/*
 * Lists four creative validation modes, covering valid, broken or any creative and never, each
 * with a lower-case key returned by getKey.
 */
package app.message.model;

import keys.KeyedEnum;

public enum CreativeValidation implements KeyedEnum {

   ValidCreative("valid_creative"),
   BrokenCreative("broken_creative"),
   AnyCreative("any_creative"),
   Never("never");

   public final String key;


   private CreativeValidation(String key) {
      this.key = key;
   }

   @Override
   public final String getKey() {
      return this.key;
   }
}
