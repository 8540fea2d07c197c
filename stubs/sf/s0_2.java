// Stand-in for kotlinx.coroutines' shrunk internal sf.s0_2 (a job): only the updater of its parent handle is called.
package sf;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class s0_2 {
    public volatile Object parentHandle;

    public static final AtomicReferenceFieldUpdater<s0_2, Object> c =
            AtomicReferenceFieldUpdater.newUpdater(s0_2.class, Object.class, "parentHandle");
}
