/*
 * Runnable that, when run, applies one of two static actions to its uw2 target, chosen by kind: 0
 * uses sw2.a and any other value uses uw2.b.
 */
package app.dispatch4;

import yads.sw2;
import yads.uw2;

public final class DeferredActionRunner implements Runnable {
   public final int kind;
   public final uw2 target;

   public DeferredActionRunner(uw2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         sw2.a(this.target);
         return;
      default:
         uw2.b(this.target);
      }
   }
}
