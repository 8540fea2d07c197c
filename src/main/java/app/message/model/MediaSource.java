/*
 * Marker type for media sources; it declares no methods.
 */
package app.message.model;

public interface MediaSource {

}
