/*
 * Stateless adapter that implements many interfaces at once and stores only the kind number.
 * Methods that switch on kind choose between static helpers, usually one named case and a default.
 * The remaining methods ignore kind and always make the same call. Because most switches fall to a
 * default, an unlisted kind still returns a result rather than failing.
 */
package app.dispatch4;

import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import k1.F0_2;

import yads.af_2;
import yads.ew0;
import yads.fy0;
import yads.gn1;
import yads.i73;
import yads.i83;
import yads.ix2;
import yads.iz;
import yads.jl1;
import yads.jw1;
import yads.kb0;
import yads.kn1;
import yads.l00;
import yads.l83;
import yads.lt2;
import yads.lw1;
import yads.m83;
import yads.md0;
import yads.mx;
import yads.nf2;
import yads.ng1;
import yads.nt2;
import yads.nx0;
import yads.o20;
import yads.o43;
import yads.od0;
import yads.og1;
import yads.r93;
import yads.rm2;
import yads.sk0;
import yads.t73;
import yads.u21;
import yads.uc;
import yads.um1;
import yads.v73;
import yads.w01;
import yads.w21;
import yads.wl1;
import yads.wq;
import yads.xl1;
import yads.xq;
import yads.xv;
import yads.xy0;

public final class SwitchingAdapter
   implements k1.w_2,
   wq,
   l00,
   u21,
   og1,
   xy0,
   iz,
   md0,
   sk0,
   wl1,
   ng1 {
   public final int kind;

   public SwitchingAdapter(int kind) {
      this.kind = kind;
   }

   @Override
   public int a(Object value) {
      int result;
      // Kind 27 uses xl1.a, and every other kind uses xl1.b.
      switch(this.kind) {
      case 27:
         result = xl1.a((jl1)value);
         break;
      default:
         result = xl1.b((jl1)value);
      }

      return result;
   }

   @Override
   public void a(Object value, ew0 sink) {
      kb0.a((af_2)value, sink);
   }

   @Override
   public boolean a(int first, int second, int third, int fourth, int fifth) {
      boolean result;
      // Kind 4 checks the five ints with jw1.a, and other kinds use w21.b.
      switch(this.kind) {
      case 4:
         result = jw1.a(first, second, third, fourth, fifth);
         break;
      default:
         result = w21.b(first, second, third, fourth, fifth);
      }

      return result;
   }

   @Override
   public void accept(Object value) {
      nt2.a((lt2)value);
   }

   @Override
   public java.lang.Object apply(Object value) {
      Object result;
      // Kind 8 maps an i83 through lw1.a; any other kind wraps the value, cast to xv, in a new
      // kb0.
      switch(this.kind) {
      case 8:
         result = lw1.a((i83)value);
         break;
      default:
         result = new kb0((xv)value);
      }

      return result;
   }

   @Override
   public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      Constructor constructor;
      // Kind 15 takes the constructor from od0.a and any other kind from od0.b; the reflection
      // exceptions of those lookups propagate to the caller.
      switch(this.kind) {
      case 15:
         constructor = od0.a();
         break;
      default:
         constructor = od0.b();
      }

      return constructor;
   }

   @Override
   public xq fromBundle(Bundle bundle) {
      Object result;
      // Each listed kind rebuilds its object from the bundle with that type's static factory, and
      // unlisted kinds such as 0 or 3 use w01.b. The result is cast to xq, so a factory result
      // that is not an xq throws ClassCastException.
      switch(this.kind) {
      case 1:
         result = gn1.a(bundle);
         break;
      case 2:
         result = i73.b(bundle);
         break;
      case 6:
         result = kn1.a(bundle);
         break;
      case 7:
         result = l83.a(bundle);
         break;
      case 9:
         result = m83.a(bundle);
         break;
      case 10:
         result = mx.a(bundle);
         break;
      case 12:
         result = nx0.a(bundle);
         break;
      case 13:
         result = o20.a(bundle);
         break;
      case 14:
         result = o43.b(bundle);
         break;
      case 17:
         result = r93.a(bundle);
         break;
      case 18:
         result = rm2.a(bundle);
         break;
      case 21:
         result = t73.a(bundle);
         break;
      case 23:
         result = um1.a(bundle);
         break;
      case 24:
         result = v73.a(bundle);
         break;
      default:
         result = w01.b(bundle);
      }

      return (xq)result;
   }

   /**
    * Every listener receives onRenderedFirstFrame, whatever the kind.
    */
   @Override
   public void invoke(Object listener) {
      ((nf2)listener).onRenderedFirstFrame();
   }

   @Override
   public F0_2 n(View view, F0_2 insets) {
      F0_2 result;
      // Kind 0 applies insets through fy0.b and other kinds through uc.a; both return the
      // resulting insets object.
      switch(this.kind) {
      case 0:
         result = fy0.b(view, insets);
         break;
      default:
         result = uc.a(view, insets);
      }

      return result;
   }

   @Override
   public void onInitializationCompleted() {
      ix2.a();
   }

   @Override
   public void release() {
      NoOpHolder.noOp();
   }
}
