package ad.renderer;

/**
 * Listener for rendering callbacks, with nothing beyond BaseListener.
 */
public interface RenderListener extends BaseListener {
}
