/*
 * Marker type for parameter values; it declares no methods.
 */
package app.message.model;

public interface ParamValue {

}
