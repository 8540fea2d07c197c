// Stand-in for a shrunk library interface (ff.e_2): a one-argument function.
package ff;

public interface e_2 {
    Object invoke(Object value);
}
