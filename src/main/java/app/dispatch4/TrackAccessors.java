/*
 * Fixed accessors: lookup and readBytes always return null, and store ignores its arguments.
 */
package app.dispatch4;

import yads.jn1;
import yads.nx0;
import yads.tt1;

public abstract class TrackAccessors {
   public static nx0 lookup(tt1 track) {
      return null;
   }

   public static void store(tt1 track, jn1 value) {
   }

   public static byte[] readBytes(tt1 track) {
      return null;
   }
}
