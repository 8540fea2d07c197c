/*
 * Lists the lifecycle states an ad can be in, from Idle to Expired.
 */
package io.bidmachine;

public enum AdState {
    Idle, Requesting, Loading, Success, Failed, Destroyed, Expired
}
