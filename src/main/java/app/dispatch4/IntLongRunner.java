/*
 * Runnable carrying an int and a long to a gk3 target; the constructor used fixes the kind, and so
 * which target method runs.
 */
package app.dispatch4;

import yads.gk3;

public final class IntLongRunner implements Runnable {
   public final int kind;
   public final gk3 target;
   public final int intArg;
   public final long longArg;

   /**
    * Parameter order int then long selects kind 0, which later calls b(int, long).
    */
   public IntLongRunner(gk3 target, int intArg, long longArg) {
      this.kind = 0;
      this.target = target;
      this.intArg = intArg;
      this.longArg = longArg;
   }

   /**
    * Parameter order long then int selects kind 1, which later calls a(long, int).
    */
   public IntLongRunner(gk3 target, long longArg, int intArg) {
      this.kind = 1;
      this.target = target;
      this.longArg = longArg;
      this.intArg = intArg;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         int intValue = this.intArg;
         long longValue = this.longArg;
         this.target.b(intValue, longValue);
         return;
      }
      default: {
         long longValue = this.longArg;
         int intValue = this.intArg;
         this.target.a(longValue, intValue);
      }
      }
   }
}
