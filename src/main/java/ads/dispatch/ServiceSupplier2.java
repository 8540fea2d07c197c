/*
 * Maps an integer mode to one of thirty static no-argument factory or getter calls and returns the
 * result. No owner or other state is kept besides the mode, so each invoke makes the same static
 * call again, and any caching is up to the called method. Modes 0 to 8 cover nine methods of Pe_2,
 * and modes 9 to 28 spread over fifteen other classes, some of which have two or three entries
 * each. Any mode outside 0 to 28, negatives included, falls to s6_2.a.
 */
package ads.dispatch;

import com.inmobi.media.Pe_2;
import com.inmobi.media.Tc_2;
import com.inmobi.media.To;
import com.inmobi.media.Vo;
import com.inmobi.media.W9;
import com.inmobi.media.Xg;
import com.inmobi.media.Xi;
import com.inmobi.media.eh;
import com.inmobi.media.ej;
import com.inmobi.media.fk;
import com.inmobi.media.n4_2;
import com.inmobi.media.nk;
import com.inmobi.media.o9_2;
import com.inmobi.media.pi;
import com.inmobi.media.r6_2;
import com.inmobi.media.s6_2;

import functions.NoArgFunction;

public final class ServiceSupplier2 implements NoArgFunction{
    public final int mode;
    public ServiceSupplier2(int mode) {
        this.mode = mode;
    }
    @Override
    public final Object invoke() {
        // The mode numbers are part of the contract with whoever builds these suppliers;
        // reordering or inserting a case moves every later mode to a different call.
        switch (mode) {
            case 0:
                return Pe_2.a();
            case 1:
                return Pe_2.e();
            case 2:
                return Pe_2.d();
            case 3:
                return Pe_2.i();
            case 4:
                return Pe_2.b();
            case 5:
                return Pe_2.c();
            case 6:
                return Pe_2.f();
            case 7:
                return Pe_2.g();
            case 8:
                return Pe_2.h();
            case 9:
                return Tc_2.a();
            case 10:
                return To.a();
            case 11:
                return Vo.a();
            case 12:
                return W9.b();
            case 13:
                return Xg.a();
            case 14:
                return Xg.f();
            case 15:
                return Xi.a();
            case 16:
                return com.inmobi.media.e_2.a();
            case 17:
                return eh.c();
            case 18:
                return ej.a();
            case 19:
                return ej.b();
            case 20:
                return fk.a();
            case 21:
                return n4_2.a();
            case 22:
                return nk.c();
            case 23:
                return o9_2.a();
            case 24:
                return o9_2.c();
            case 25:
                // Modes 25 to 27 call static methods of pi with no owner, unlike PiValueSupplier,
                // which calls pi methods on an instance.
                return pi.f();
            case 26:
                return pi.y();
            case 27:
                return pi.A();
            case 28:
                return r6_2.a();
            default:
                return s6_2.a();
        }
    }
}
