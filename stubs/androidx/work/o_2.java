// Stand-in for WorkManager's shrunk logger (androidx.work.o_2): a() returns the one instance.
package androidx.work;

public class o_2 {
    private static final o_2 instance = new o_2();

    public static o_2 a() {
        return instance;
    }
}
