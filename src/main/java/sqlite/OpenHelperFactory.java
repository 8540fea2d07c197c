package sqlite;

/**
 * Makes open helpers.
 */
public interface OpenHelperFactory {
    /**
     * Builds one helper from the configuration's fields.
     */
    OpenHelper create(OpenHelperConfig configuration);
}
