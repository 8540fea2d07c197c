package drm;

/**
 * The DRM scheme of a format is not supported.
 */
public class UnsupportedSchemeException extends Exception {
}
