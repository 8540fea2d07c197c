/*
 * Adapts a fixed long value to a one-argument function. Mode 0 passes the value and a J2_2
 * argument to q_2.a and returns its result. Any other mode writes the value to a MetricWriter
 * argument under MetricKey.DEFAULT.
 */
package ads.dispatch;

import com.inmobi.media.J2_2;

import functions.SingleArgFunction;
import keys.MetricKey;
import metrics.MetricWriter;

public final class LongArgFunction implements SingleArgFunction{
    public final int mode;
    public final long value;
    public LongArgFunction(long value, int mode) {
        this.mode = mode;
        this.value = value;
    }
    @Override public final Object invoke(Object arg) {
        switch (mode) {
            case 0:
                return com.inmobi.media.q_2.a(value, (J2_2) arg);
            default:
                ((MetricWriter)arg).write(MetricKey.DEFAULT, value);
        }
        // Only the writer branch reaches this line, so it always yields null.
        return null;
    }
}
