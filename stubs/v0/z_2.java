// Stand-in for a library's shrunk internal v0.z_2: called members only, doing nothing.
package v0;

import android.util.LongSparseArray;

public class z_2 {

    public static void a(C_2 p0, LongSparseArray p1) {
    }
}
