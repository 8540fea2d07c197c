// Stand-in for a library's shrunk internal u5.u_2: called members only, doing nothing.
package u5;

public interface u_2 {

    int b(Object value);
}
