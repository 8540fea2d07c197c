package presenter;

/**
 * Joins the in-app browser's screen to the controller of its web view.
 */
public final class BrowserPresenter {
    public final Object controller;
    /**
     * Not final and not set by the constructor; it stays null until assigned.
     */
    public Object clipboardManager;

    public BrowserPresenter(Object controller) {
        this.controller = controller;
    }
}
