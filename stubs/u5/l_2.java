// Stand-in for a library's shrunk internal u5.l_2: called members only, doing nothing.
package u5;

import app.ads2.B_2;

public class l_2 {

    public String b;

    public boolean c(B_2 p0, boolean p1) {
        return false;
    }
}
