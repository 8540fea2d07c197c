// Stand-in for a shrunk library interface (ie.ValueProvider): a supplier of one value.
package ie;

public interface ValueProvider {
    Object get();
}
