/*
 * Runnable that passes its pa0 argument to the gk3 target when run, calling c for kind 0 and d for
 * every other kind.
 */
package app.dispatch4;

import yads.gk3;
import yads.pa0;

public final class PaRunner implements Runnable {
   public final int kind;
   public final gk3 target;
   public final pa0 argument;

   public PaRunner(gk3 target, pa0 argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.target.c(this.argument);
         return;
      default:
         this.target.d(this.argument);
      }
   }
}
