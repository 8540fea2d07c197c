/*
 * Fixed hooks: resolve always returns sk0.a whatever its arguments, while release and reset do
 * nothing.
 */
package app.dispatch4;

import yads.nx0;
import yads.pk0;
import yads.sk0;
import yads.tk0;

public abstract class PlaybackHooks {
   public static sk0 resolve(tk0 owner, pk0 listener, nx0 format) {
      return sk0.a;
   }

   public static void release(tk0 owner) {
   }

   public static void reset(tk0 owner) {
   }
}
