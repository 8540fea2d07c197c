/*
 * Marker type for resource references; it declares no methods.
 */
package app.message.model;

public interface ResourceRef2 {

}
