/*
 * Predicate whose kind decides how the input is read: kind 0 treats it as a Map.Entry and any
 * other kind as a String, and rd0.a checks both.
 */
package app.dispatch4;

import java.util.Map;

import yads.ph2;
import yads.rd0;

public final class FilterPredicate implements ph2 {
   public final int kind;

   public FilterPredicate(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean apply(Object value) {
      boolean result;
      switch(this.kind) {
      case 0:
         result = rd0.a((Map.Entry)value);
         break;
      default:
         result = rd0.a((String)value);
      }

      return result;
   }
}
