/*
 * Lists the four sides of a box, each with a lower-case key, and maps each side to the side
 * opposite it.
 */
package app.message.model;

import errors.UnmatchedValueException;
import keys.KeyedEnum;

public enum Edge implements KeyedEnum {

   Left("left"),
   Top("top"),
   Right("right"),
   Bottom("bottom");

   public final String key;


   private Edge(String key) {
      this.key = key;
   }

    public final Edge rotate() {
       // Works by ordinal, so Left and Right swap, as do Top and Bottom; the default branch cannot
       // be reached while there are four constants.
       switch(this.ordinal()) {
           case 0:
              return Edge.Right;
           case 1:
              return Edge.Bottom;
           case 2:
              return Edge.Left;
           case 3:
              return Edge.Top;
           default:
              throw new UnmatchedValueException();
       }
    }

   @Override
   public final String getKey() {
      return this.key;
   }
}
