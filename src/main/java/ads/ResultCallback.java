package ads;

/**
 * Hears the outcome of a request: a result, or a success with its response.
 */
public interface ResultCallback {
    void onResult(Object result);

    /**
     * Given the response of a request that succeeded.
     */
    void onSuccess(Object response);
}
