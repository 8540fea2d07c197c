/*
 * Runnable that delivers a tag, an offset and a length to a listener whose type depends on kind: 0
 * expects cl and any other kind gk3, and both are called through b.
 */
package app.dispatch4;

import yads.cl;
import yads.gk3;

public final class TimedCallRunner implements Runnable {
   public final int kind;
   public final Object target;
   public final String tag;
   public final long offset;
   public final long length;

   /**
    * The constructor takes offset first and target last. Run uses kind to cast target, so a target
    * of the wrong type throws ClassCastException.
    */
   public TimedCallRunner(long offset, String tag, int kind, long length, Object target) {
      this.kind = kind;
      this.target = target;
      this.tag = tag;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         cl clListener = (cl)this.target;
         long clOffset = this.offset;
         long clLength = this.length;
         clListener.b(this.tag, clOffset, clLength);
         return;
      default:
         gk3 gkListener = (gk3)this.target;
         long gkOffset = this.offset;
         long gkLength = this.length;
         gkListener.b(this.tag, gkOffset, gkLength);
      }
   }
}
