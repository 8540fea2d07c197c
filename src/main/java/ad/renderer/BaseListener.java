package ad.renderer;

/**
 * Common type of the listeners that a renderer reports to.
 */
public interface BaseListener {
}
