/*
 * Marker subclass of AdRenderer that adds no behaviour of its own.
 */
package ad.renderer;

public abstract class BaseRenderer extends AdRenderer {
}
