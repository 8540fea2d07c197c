// Stand-in for the Moloco SDK's init response message (com.moloco.sdk.SDKInitResponse): holds its encoded bytes.
package com.moloco.sdk;

public final class SDKInitResponse {
    private final byte[] bytes;

    public SDKInitResponse(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
