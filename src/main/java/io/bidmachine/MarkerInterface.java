/*
 * Empty interface declaring no members for other types to implement.
 */
package io.bidmachine;

public interface MarkerInterface {
}
