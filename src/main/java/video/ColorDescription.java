/*
 * Holds a video's colour space, range, transfer and HDR static info as final fields, with one
 * short string key per field for storing them in a bundle.
 */
package video;

/**
 * The colour space, range and transfer of a video, with its HDR static info.
 */
public final class ColorDescription implements app.ads2.BundleModel {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_INFO = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorDescription(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        // The array is stored as passed, not copied, so later changes by the caller show through.
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
