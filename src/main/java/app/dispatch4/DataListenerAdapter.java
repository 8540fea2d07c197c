/*
 * Forwards two listener callbacks into the same dx1 store through ex1.a: one carries a string
 * value and the other an mn3 state.
 */
package app.dispatch4;

import yads.dx1;
import yads.ex1;
import yads.mn3;
import yads.uq2;
import yads.vq2;

public final class DataListenerAdapter implements vq2, uq2 {
   public final dx1 store;

   public DataListenerAdapter(dx1 store) {
      this.store = store;
   }

   @Override
   public void a(Object value) {
      ex1.a(this.store, (String)value);
   }

   @Override
   public void a(mn3 state) {
      ex1.a(this.store, state);
   }
}
