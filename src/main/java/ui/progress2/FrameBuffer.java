/*
 * Plain mutable holder of a byte array with its offset and length, an index, a timestamp and a
 * completion flag; it has no behavior of its own.
 */
package ui.progress2;

public final class FrameBuffer {
    public boolean complete;
    public byte[] data;
    public int length;
    public int offset;
    public int index;
    public long timestamp;
}
