// Stand-in for a library's shrunk internal z3.f_2: called members only, doing nothing.
package z3;

public class f_2 {

    public Object e;
}
