/*
 * Runnable that passes its x02 target to one of three static x02 methods: b for kind 0, a for kind
 * 1 and c otherwise.
 */
package app.dispatch4;

import yads.x02;

public final class X02TaskRunner implements Runnable {
   public final int kind;
   public final x02 target;

   public X02TaskRunner(x02 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         x02.b(this.target);
         return;
      case 1:
         x02.a(this.target);
         return;
      default:
         x02.c(this.target);
      }
   }
}
