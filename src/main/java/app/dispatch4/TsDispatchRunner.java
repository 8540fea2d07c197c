/*
 * Runnable that applies a static ts method to its target and g9_2 argument: ts.a for kind 0 and
 * ts.b for any other kind.
 */
package app.dispatch4;

import yads.g9_2;
import yads.ts;

public final class TsDispatchRunner implements Runnable {
   public final int kind;
   public final ts target;
   public final g9_2 argument;

   public TsDispatchRunner(ts target, g9_2 argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ts.a(this.target, this.argument);
         return;
      default:
         ts.b(this.target, this.argument);
      }
   }
}
