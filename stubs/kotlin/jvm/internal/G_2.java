// Stand-in for kotlin-stdlib's shrunk internal kotlin.jvm.internal.G_2, a shrunk copy of one of the served kotlin.jvm.internal.Ref holders (Serializable): called members only.
package kotlin.jvm.internal;

import java.io.Serializable;

public class G_2 implements Serializable {
}
