/*
 * Checked exception type that declares no fields or constructors of its own.
 */
package loader;

public final class LoaderException extends Exception {
}
