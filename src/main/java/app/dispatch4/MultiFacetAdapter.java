/*
 * Implements many callback interfaces over one target object. Each method casts the target to the
 * type that method needs and forwards to it. Only invoke looks at kind, choosing among five xn0
 * calls, so an instance works only for the methods whose cast fits its target. A target of the
 * wrong type surfaces as ClassCastException when the method is called.
 */
package app.dispatch4;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Display;

import h9.a_2;

import u5.v_2;

import yads.as;
import yads.cw0;
import yads.i83;
import yads.ig0;
import yads.iz;
import yads.jl1;
import yads.km;
import yads.kz;
import yads.nf2;
import yads.ng1;
import yads.nx0;
import yads.pk0;
import yads.q20;
import yads.qp;
import yads.sk3;
import yads.ti3;
import yads.tx0;
import yads.ut1;
import yads.uu0;
import yads.uw2;
import yads.v31;
import yads.wl1;
import yads.wt2;
import yads.xl1;
import yads.xn0;
import yads.xw1;
import yads.xy0;
import yads.yi3;
import yads.yk2;
import yads.zc0;

public final class MultiFacetAdapter
   implements qp,
   xy0,
   v31,
   kz,
   wl1,
   ng1,
   wt2,
   ti3,
   as,
   iz,
   u5.u_2,
   a_2,
   Od.c_2 {
   public final int kind;
   public final Object target;

   public MultiFacetAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public int a(Object value) {
      return xl1.a((nx0)this.target, (jl1)value);
   }

   @Override
   public void accept(Object value) {
      zc0.a((Exception)this.target, (pk0)value);
   }

   @Override
   public java.lang.Object apply(Object value) {
      return ((tx0)this.target).a((i83)value);
   }

   /**
    * Returns 1 only when the candidate's key equals the reference's m field or v_2.b of the
    * reference, and the candidate's c check with false also passes; otherwise it returns 0. For
    * example, a key matching m but failing c gives 0.
    */
   @Override
   public int b(Object value) {
      app.ads2.B_2 reference = (app.ads2.B_2)this.target;
      u5.l_2 candidate = (u5.l_2)value;
      String key = candidate.b;
      if (!key.equals(reference.m) && !key.equals(v_2.b(reference))) {
         return 0;
      }

      if (candidate.c(reference, false)) {
         return 1;
      }

      return 0;
   }

   public void c(Display display) {
      ((yi3)this.target).a(display);
   }

   @Override
   public void e() {
      uw2.a((km)this.target);
   }

   @Override
   public void execute(Object value) {
      xb.j_2 controller = (xb.j_2)this.target;
      String text = (String)value;
      controller.o.g(controller, text);
   }

   @Override
   public void invoke(Object listener) {
      // Kind 5 calls a on the target itself; kinds 6 to 8 and any other kind pass target and
      // listener to static xn0.a overloads chosen by the target type.
      switch(this.kind) {
      case 5:
         ((xn0)this.target).a((nf2)listener);
         break;
      case 6:
         xn0.a((ut1)this.target, (nf2)listener);
         break;
      case 7:
         xn0.a((ig0)this.target, (nf2)listener);
         break;
      case 8:
         xn0.a((q20)this.target, (nf2)listener);
         break;
      default:
         xn0.a((sk3)this.target, (nf2)listener);
      }
   }

   @Override
   public void onDatabaseReset() {
      s5.m store = (s5.m)this.target;
      // The editor is read and written while holding the store's monitor, and with no editor the
      // reset is skipped.
      synchronized(store) {
         SharedPreferences.Editor editor = (SharedPreferences.Editor)store.d;
         if (editor == null) {
            return;
         }

         editor.putString("session_impression_key", "");
      }
   }

   @Override
   public long a(long value) {
      return ((cw0)this.target).a(value);
   }

   @Override
   public String a_6() {
      return xw1.a((xw1)this.target);
   }

   @Override
   public void a(long first, long second, long third) {
      ((yk2)this.target).a(first, second, third);
   }

   @Override
   public void a(Drawable drawable) {
      uu0.a((uu0)this.target, drawable);
   }
}
