// Stand-in for BidMachine: its rendering protocol's watermark locations that the project names.
package io.bidmachine.protobuf.rendering;

public enum WatermarkLocation {
    WM_LOCATION_TOP_LEFT,
    WM_LOCATION_TOP_CENTER,
    WM_LOCATION_TOP_RIGHT,
    WM_LOCATION_BOTTOM_LEFT,
    WM_LOCATION_BOTTOM_CENTER,
    WM_LOCATION_BOTTOM_RIGHT
}
