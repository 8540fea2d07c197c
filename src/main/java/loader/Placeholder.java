/*
 * Shares one instance through INSTANCE; its only method does nothing when called.
 */
package loader;

public final class Placeholder {
  public static final Placeholder INSTANCE = new Placeholder();

  public final void doNothing() {}
}
