package init;

/**
 * A request to start the ad SDK.
 */
public class InitRequest {
}
