/*
 * Mutable box around a single untyped value that callers read and overwrite directly.
 */
package loader;

public final class ValueHolder {
  public Object value;
}
