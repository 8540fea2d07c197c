// Stand-in for Ktor's shrunk Java-serialization replacement (io.ktor.utils.io.W_2): writes a value through its JvmSerializer.
package io.ktor.utils.io;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class W_2 implements Externalizable {

    /** The serializer that turns {@link #c} into bytes and back. */
    @SuppressWarnings("rawtypes")
    public JvmSerializer b;

    /** The value written in place of this replacement. */
    public Object c;

    public W_2() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(b);
        out.writeObject(b.jvmSerialize(c));
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        b = (JvmSerializer) in.readObject();
        c = b.jvmDeserialize((byte[]) in.readObject());
    }

    private Object readResolve() {
        return c;
    }
}
