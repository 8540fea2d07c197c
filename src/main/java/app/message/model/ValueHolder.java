/*
 * Marker type for value holders; it declares no methods.
 */
package app.message.model;

public interface ValueHolder {

}
