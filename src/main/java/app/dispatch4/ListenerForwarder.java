/*
 * Forwards each element and state callback to the router, adding the payload fixed at construction
 * as the first argument.
 */
package app.dispatch4;

import yads.ao1;
import yads.mo;
import yads.ry;
import yads.w73;

public final class ListenerForwarder implements ao1 {
   public final ry router;
   public final Object payload;

   public ListenerForwarder(ry router, Object payload) {
      this.router = router;
      this.payload = payload;
   }

   @Override
   public final void a(mo element, w73 state) {
      this.router.a(this.payload, element, state);
   }
}
