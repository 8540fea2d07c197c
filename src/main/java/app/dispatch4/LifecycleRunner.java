/*
 * Runnable that invokes one of three no-argument methods on its fl2 target: kind 0 calls g, kind 1
 * calls e and any other kind calls f.
 */
package app.dispatch4;

import yads.fl2;

public final class LifecycleRunner implements Runnable {
   public final int kind;
   public final fl2 target;

   public LifecycleRunner(fl2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         this.target.g();
         return;
      case 1:
         this.target.e();
         return;
      default:
         this.target.f();
      }
   }
}
