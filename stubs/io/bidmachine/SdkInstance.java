// Stand-in for BidMachine: the SDK's process-wide state.
package io.bidmachine;

public final class SdkInstance {
    private static final SdkInstance INSTANCE = new SdkInstance();

    public boolean testMode;
    public android.content.Context appContext;
    public final PrivacyConfig privacyConfig = new PrivacyConfig();

    /** The SDK's own settings are not here, so the response changes nothing. */
    public void applyInitResponse(String currentSessionId, io.bidmachine.protobuf.InitResponse response, String responseSessionId) {
    }

    public static SdkInstance get() {
        return INSTANCE;
    }
}
