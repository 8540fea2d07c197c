package app.dispatch4;

import yads.c63;
import yads.oe0;
import yads.zd0;

/**
 * Supplies the result of oe0.a() or a new zd0, depending on kind.
 */
public final class SupplierFactory implements c63 {
    public final int kind;

    public SupplierFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 returns oe0.a(); any other kind builds a new zd0 on every call.
        switch (this.kind) {
            default: {
                return new zd0();
            }
            case 0: {
                return oe0.a();
            }
        }
    }
}
