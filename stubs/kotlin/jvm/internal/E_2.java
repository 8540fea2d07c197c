// Stand-in for kotlin-stdlib's shrunk internal kotlin.jvm.internal.E_2, a shrunk copy of the served kotlin.jvm.internal.Ref.ObjectRef (a Serializable holder): called members only.
package kotlin.jvm.internal;

import java.io.Serializable;

public class E_2 implements Serializable {
}
