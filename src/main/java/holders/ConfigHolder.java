package holders;

/**
 * Holds the configuration in use.
 */
public final class ConfigHolder {
    /**
     * Null until set; untyped, so readers cast it.
     */
    public Object config;
}
