/*
 * Wraps one of four static boolean checks on a Uc_2 source as a no-argument function. Mode 0 uses
 * Gc_2.a, 1 uses R5_2.a, 2 uses c3_2.a and any other mode uses sj.a.
 */
package ads.dispatch;

import com.inmobi.media.Gc_2;
import com.inmobi.media.R5_2;
import com.inmobi.media.Uc_2;
import com.inmobi.media.c3_2;
import com.inmobi.media.sj;

import functions.NoArgFunction;

public final class FlagSupplier implements NoArgFunction {
    public final int mode;
    public final Uc_2 source;
    public FlagSupplier(Uc_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        boolean result;
        switch(mode){
            case 0:
                result = Gc_2.a(source);
                break;
            case 1:
                result = R5_2.a(source);
                break;
            case 2:
                result =c3_2.a(source);
                break;
            default:
                result = sj.a(source);
        }
        // The primitive result is boxed to a Boolean, because invoke must return an Object.
        return result;
    }
}
