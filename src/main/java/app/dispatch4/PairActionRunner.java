/*
 * Runnable that calls a on its qq2 target for kind 0 and b for any other kind.
 */
package app.dispatch4;

import yads.qq2;

public final class PairActionRunner implements Runnable {
   public final int kind;
   public final qq2 target;

   public PairActionRunner(qq2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.target.a();
         return;
      default:
         this.target.b();
      }
   }
}
