package model;

/**
 * Where the SDK reads the user's privacy settings from.
 */
public interface PrivacySource {
}
