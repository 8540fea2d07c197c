/*
 * Supplies a value from one source object whose expected type depends on kind: 0 is a Class read
 * via fe0.a, 1 an ho0 read via c, 2 a tg1 and any other kind a pe0, both read via sn0.
 */
package app.dispatch4;

import yads.c63;
import yads.fe0;
import yads.ho0;
import yads.pe0;
import yads.sn0;
import yads.tg1;

public final class ObjectValueSupplier implements c63 {
   public final int kind;
   public final Object source;

   public ObjectValueSupplier(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      Object value;
      switch(this.kind) {
      case 0:
         value = fe0.a((Class)this.source);
         break;
      case 1:
         value = ((ho0)this.source).c();
         break;
      case 2:
         value = sn0.a((tg1)this.source);
         break;
      default:
         value = sn0.b((pe0)this.source);
      }

      return value;
   }
}
