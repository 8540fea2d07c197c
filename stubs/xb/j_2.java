// Stand-in for a library's shrunk internal xb.j_2: called members only, doing nothing.
package xb;

import yads.wt2;

public class j_2 {

    public j_2 o;

    public void g(j_2 p0, String p1) {
    }

    public void b(String p0, wt2 p1) {
    }
}
