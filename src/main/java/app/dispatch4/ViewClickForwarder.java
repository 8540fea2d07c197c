/*
 * Click listener that forwards the target and the clicked view to t1_2.a for kind 0, or to t1_2.b
 * for any other kind.
 */
package app.dispatch4;

import android.view.View;

import yads.t1_2;

public final class ViewClickForwarder implements View.OnClickListener {
   public final int kind;
   public final t1_2 target;

   public ViewClickForwarder(t1_2 target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         t1_2.a(this.target, view);
         return;
      default:
         t1_2.b(this.target, view);
      }
   }
}
