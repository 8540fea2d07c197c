package config;

/**
 * Marks a holder of device facts.
 */
public interface DeviceConfig {
}
