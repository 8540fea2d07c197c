// Stand-in for BidMachine: its rendering protocol's watermark algorithms that the project names.
package io.bidmachine.protobuf.rendering;

public enum WatermarkAlgorithm {
    WM_ALGO_RGB_STRIP
}
