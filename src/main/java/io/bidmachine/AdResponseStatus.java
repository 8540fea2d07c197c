/*
 * Idle responses can be taken for reuse; Busy ones are already taken.
 */
package io.bidmachine;

public enum AdResponseStatus {
    Idle,
    Busy,
}
