// Stand-in for kotlin-stdlib's shrunk internal kotlin.jvm.internal.I_2, a shrunk copy of the served kotlin.jvm.internal.Ref.IntRef (a Serializable holder): called members only.
package kotlin.jvm.internal;

import java.io.Serializable;

public class I_2 implements Serializable {
}
