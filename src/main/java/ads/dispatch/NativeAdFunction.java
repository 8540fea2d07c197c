/*
 * Adapts eight calls on a Pc_2 owner to a one-argument function that takes an InMobiNative. The
 * mode picks the method and the result is returned as is. The modes do not follow the letter order
 * of the methods: 0 maps to c, 1 to h, 2 to b, 3 to f, 4 to e, 5 to d, 6 to a, and any other mode
 * to g.
 */
package ads.dispatch;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Pc_2;

import functions.SingleArgFunction;

public final class NativeAdFunction implements SingleArgFunction{
    public final int mode;
    public final Pc_2 owner;
    public NativeAdFunction(Pc_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object inMobiNativeStrand) {
        switch (mode) {
            case 0:
                return Pc_2.c(owner, (InMobiNative) inMobiNativeStrand);
            case 1:
                return Pc_2.h(owner, (InMobiNative) inMobiNativeStrand);
            case 2:
                return Pc_2.b(owner, (InMobiNative) inMobiNativeStrand);
            case 3:
                return Pc_2.f(owner, (InMobiNative) inMobiNativeStrand);
            case 4:
                return Pc_2.e(owner, (InMobiNative) inMobiNativeStrand);
            case 5:
                return Pc_2.d(owner, (InMobiNative) inMobiNativeStrand);
            case 6:
                return Pc_2.a(owner, (InMobiNative) inMobiNativeStrand);
            default:
                return Pc_2.g(owner, (InMobiNative) inMobiNativeStrand);
        }
    }
}
