/*
 * Renderer that can take a configuration before use; the default configure ignores it.
 */
package ad.renderer;

import io.bidmachine.RendererConfiguration;

public abstract class ConfigurableRenderer extends AdRenderer {

    public void configure(RendererConfiguration configuration) {
    }
}
