// Stand-in for BidMachine: the SDK's process-wide state.
package io.bidmachine;

public final class SdkInstance {
    private static final SdkInstance INSTANCE = new SdkInstance();

    public boolean testMode;
    public android.content.Context appContext;
    public io.bidmachine.protobuf.InitResponse initResponse;
    public final PrivacyConfig privacyConfig = new PrivacyConfig();

    public void applyInitResponse(String currentSessionId, io.bidmachine.protobuf.InitResponse response, String responseSessionId) {
        initResponse = response;
    }

    public static SdkInstance get() {
        return INSTANCE;
    }
}
