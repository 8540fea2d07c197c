/*
 * Mutable holder for a float min and max; both constructors leave the two fields at zero.
 */
package carousel;

public final class Bounds {
  public float max;
  public float min;

  public Bounds() {}

  public Bounds(int unused) {}
}
