package config;

/**
 * The service that holds the SDK's remote configuration.
 */
public interface ConfigService {
}
