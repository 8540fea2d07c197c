package async;

/**
 * Something scheduled or registered that can be undone once it is no longer wanted.
 */
public interface Disposable {
    /**
     * Undoes what was scheduled or registered.
     */
    void dispose();
}
