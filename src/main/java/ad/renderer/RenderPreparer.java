/*
 * Renderer that also needs a prepare step, taking a context provider, content listener and
 * configuration, which subclasses must implement.
 */
package ad.renderer;

import io.bidmachine.ContextProvider;
import io.bidmachine.RendererConfiguration;

public abstract class RenderPreparer extends AdRenderer {

    public abstract void prepare(ContextProvider contextProvider,
                                 ContentListener listener,
                                 RendererConfiguration configuration);
}
