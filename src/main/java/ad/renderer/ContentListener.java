/*
 * Marker listener type, used as the listener for a renderer's prepare step.
 */
package ad.renderer;

public interface ContentListener extends BaseListener {
}
