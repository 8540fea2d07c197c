/*
 * Runnable that passes its ul2 target to one of three static ul2 methods: c for kind 0, b for kind
 * 1 and a otherwise.
 */
package app.dispatch4;

import yads.ul2;

public final class UlTaskRunner implements Runnable {
   public final int kind;
   public final ul2 target;

   public UlTaskRunner(ul2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ul2.c(this.target);
         return;
      case 1:
         ul2.b(this.target);
         return;
      default:
         ul2.a(this.target);
      }
   }
}
