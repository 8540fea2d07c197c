// Stand-in for AndroidX Lifecycle's shrunk owner interface (a lifecycle owner under a shrunk name); savedstate.SavedStateOwner extends it.
package androidx.lifecycle;

public interface v_2 {
}
