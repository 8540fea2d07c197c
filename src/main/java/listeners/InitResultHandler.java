package listeners;

/**
 * Hands the result of the SDK's start to the SDK it belongs to.
 */
public class InitResultHandler {
    public final Object sdk;

    public InitResultHandler(Object sdk) {
        // Untyped: the receiver casts it to the SDK it expects.
        this.sdk = sdk;
    }
}
