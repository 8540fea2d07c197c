// Stand-in for AndroidX Lifecycle's shrunk lifecycle class (a Lifecycle under a shrunk name): called members only.
package androidx.lifecycle;

public abstract class p_2 {
    public abstract void removeObserver(Object observer);
}
