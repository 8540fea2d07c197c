/*
 * Runnable that passes its wl2 target to one of three static wl2 methods: b for kind 0, c for kind
 * 1 and a otherwise.
 */
package app.dispatch4;

import yads.wl2;

public final class WlTaskRunner implements Runnable {
   public final int kind;
   public final wl2 target;

   public WlTaskRunner(wl2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         wl2.b(this.target);
         return;
      case 1:
         wl2.c(this.target);
         return;
      default:
         wl2.a(this.target);
      }
   }
}
