// Stand-in for kotlinx.coroutines' shrunk internal wf.s_2: a flow collector that checks where emissions come from; only its context (t) is called.
package wf;

import kotlin.coroutines.CoroutineContext;

public class s_2 {
    public CoroutineContext t;
}
