// Stand-in for a shrunk library interface (ff.a_2): a function with no arguments.
package ff;

public interface a_2 {
    Object invoke();
}
