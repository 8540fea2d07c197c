package app.message.model;

/**
 * Marker type for where messages come from.
 */
public interface MessageSource {

}
