// Stand-in for BidMachine: its rendering protocol's watermark payload types that the project names.
package io.bidmachine.protobuf.rendering;

public enum WatermarkPayloadType {
    WM_PAYLOAD_BID_ID
}
