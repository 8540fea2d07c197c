/*
 * Holds two byte arrays by reference, set once at construction.
 */
package app.crypto;

public final class BytePair {
    public final byte[] firstBytes;
    public final byte[] secondBytes;

    public BytePair(byte[] first, byte[] second) {
        this.firstBytes = first;
        this.secondBytes = second;
    }
}
