// Stand-in for BidMachine: the SDK's process-wide state.
package io.bidmachine;

public final class SdkInstance {
    private static final SdkInstance INSTANCE = new SdkInstance();

    public boolean testMode;
    public final PrivacyConfig privacyConfig = new PrivacyConfig();

    public static SdkInstance get() {
        return INSTANCE;
    }
}
