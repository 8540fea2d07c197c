/*
 * Configurable renderer with no additional behaviour.
 */
package ad.renderer;

public abstract class SimpleRenderer extends ConfigurableRenderer {
}
