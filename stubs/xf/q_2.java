// Stand-in for kotlinx.coroutines' shrunk internal xf.q_2: a scoped coroutine, which a flow's emission passes through to its parent job.
package xf;

public abstract class q_2 extends sf.s0_2 {
}
