package app.ads2;

/**
 * A value that can be rebuilt from a Bundle.
 */
public interface BundleModel {
}
