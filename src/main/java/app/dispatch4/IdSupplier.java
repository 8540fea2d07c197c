package app.dispatch4;

import yads.c63;
import yads.pj;

// Supplies pj.a or pj.b of the stored id, depending on kind
public final class IdSupplier implements c63 {
    public final int id;
    public final int kind;

    public IdSupplier(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object get() {
        int i = this.id;
        // Kind 0 uses pj.a; any nonzero kind uses pj.b.
        return this.kind != 0 ? pj.b(i) : pj.a(i);
    }
}
