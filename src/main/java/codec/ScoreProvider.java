package codec;

/**
 * Scores a candidate; 0 means unusable.
 */
public interface ScoreProvider {
    /**
     * Returns 0 for a candidate that must not be chosen.
     */
    int score(Object candidate);
}
