// Stand-in for a library's shrunk internal u5.v_2: called members only, doing nothing.
package u5;

import app.ads2.B_2;

public class v_2 {

    public static String b(B_2 p0) {
        return null;
    }
}
