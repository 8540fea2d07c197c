/*
 * Marker interface that adds nothing beyond RequestParams.
 */
package ad.renderer;

public interface RequestParamsSource extends RequestParams {
}
