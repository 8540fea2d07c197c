/*
 * Adapts the o92 callback by passing each received index straight to the controller's b method.
 */
package app.dispatch4;

import yads.dc0;
import yads.o92;

public final class IndexCallbackAdapter implements o92 {
   public final dc0 controller;

   public IndexCallbackAdapter(dc0 controller) {
      this.controller = controller;
   }

   public final void a(int i) {
      this.controller.b(i);
   }
}
