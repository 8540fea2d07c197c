/*
 * Base for ad renderers whose only required behaviour is load; the lifecycle hooks default to
 * doing nothing and extras default to null, so subclasses override only what they need.
 */
package ad.renderer;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.Map;

public abstract class AdRenderer {

    public void start() {
    }

    public void stop() {
    }

    public void setActive(boolean active) {
    }

    public Map getExtras() {
        return null;
    }

    public abstract void load(ContextProvider contextProvider,
                              BaseListener listener,
                              RequestParams adRequestParams,
                              RendererOptions options,
                              NetworkAdUnit adUnit);
}
