package web;

/**
 * Holds the web view that a browser page shows.
 */
public final class WebController {
    /**
     * Both fields start null and are set by whoever holds the controller.
     */
    public Object webView;
    public Object url;
}
