package settings;

/**
 * Settings that every ad request carries.
 */
public final class AdSettings {

    /**
     * Final: fixed at construction and the same for every request.
     */
    public final String requestAgent;

    public AdSettings(String requestAgent) {
        this.requestAgent = requestAgent;
    }
}
