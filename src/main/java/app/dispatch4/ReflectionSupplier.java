/*
 * Supplies a value built from a source and an o30 extra. Kinds 0 to 2 treat the source as a Class
 * and call fe0.c, fe0.b or fe0.a on it. Any other kind calls a on the source as an fe0 instance.
 */
package app.dispatch4;

import yads.c63;
import yads.fe0;
import yads.o30;

public final class ReflectionSupplier implements c63 {
   public final int kind;
   public final Object source;
   public final o30 extra;

   public ReflectionSupplier(Object source, o30 extra, int kind) {
      this.kind = kind;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final Object get() {
      Object value;
      switch(this.kind) {
      case 0:
         value = fe0.c((Class)this.source, this.extra);
         break;
      case 1:
         value = fe0.b((Class)this.source, this.extra);
         break;
      case 2:
         value = fe0.a((Class)this.source, this.extra);
         break;
      default:
         value = ((fe0)this.source).a(this.extra);
      }

      return value;
   }
}
