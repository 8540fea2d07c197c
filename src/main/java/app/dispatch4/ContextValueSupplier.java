/*
 * Supplies a value computed from a Context, choosing one of four sn0 factory methods by the kind
 * given at construction.
 */
package app.dispatch4;

import android.content.Context;

import yads.c63;
import yads.sn0;

public final class ContextValueSupplier implements c63 {
   public final int kind;
   public final Context context;

   public ContextValueSupplier(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object get() {
      Object value;
      // Kinds 0 to 2 pick a, b and c, and any other kind, including negatives, falls through to d.
      switch(this.kind) {
      case 0:
         value = sn0.a(this.context);
         break;
      case 1:
         value = sn0.b(this.context);
         break;
      case 2:
         value = sn0.c(this.context);
         break;
      default:
         value = sn0.d(this.context);
      }

      return value;
   }
}
