package app.url;

/**
 * Told the outcome when bytes are saved under a URL's key.
 */
public interface UrlCallback {
}
