// Stand-in for a library's shrunk internal y3.b_2: called members only, doing nothing.
package y3;

public class b_2 {

    public Object d;

    public Object e;

    public void d(Object p0, Object p1) {
    }
}
