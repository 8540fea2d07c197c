package activityresult;

/**
 * Hears the result of an activity launched for a result.
 */
public interface ResultCallback<O> {
    /**
     * Called with the result of the launch this callback was registered for.
     */
    void onActivityResult(O result);
}
