/*
 * Holds five lookup tables, filled once in the static initializer, that turn a rendering enum
 * constant's ordinal into a small fixed case number starting at 1. A switch can index a table with
 * constant.ordinal() and branch on the result, so its case numbers stay the same even if the
 * enum's constant order changes. Constants that are not listed keep the array default of 0, which
 * matches no case.
 */
package render.support;

import io.bidmachine.protobuf.rendering.Rendering;
import io.bidmachine.protobuf.rendering.WatermarkAlgorithm;
import io.bidmachine.protobuf.rendering.WatermarkLocation;
import io.bidmachine.protobuf.rendering.WatermarkPayloadType;

// ordinal-to-case tables used by switches over the rendering enums
public abstract class RenderEnumMappings {
    /**
     * Anchor table: WIDTH 1, HEIGHT 2, LEFT 3, TOP 4, RIGHT 5, BOTTOM 6, CENTER_X 7, CENTER_Y 8,
     * and any other anchor reads 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Watermark algorithm table: only WM_ALGO_RGB_STRIP maps to 1.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Watermark payload table: only WM_PAYLOAD_BID_ID maps to 1.
     */
    public static final int[] $EnumSwitchMapping$2;
    /**
     * Watermark location table: TOP_LEFT through BOTTOM_RIGHT map to 1 to 6, top row first.
     */
    public static final int[] $EnumSwitchMapping$3;
    /**
     * Inject timing table: AT_DOCUMENT_START is 1 and AT_DOCUMENT_END is 2.
     */
    public static final int[] $EnumSwitchMapping$4;

    static {
        // The array is sized by values().length, so every ordinal of the enum loaded at run time
        // is a valid index. For example, if ANCHOR_LEFT has ordinal 5, anchorCases[5] becomes 3.
        int[] anchorCases = new int[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.values().length];
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, and catching it leaves only that slot at 0 while the rest of the table
        // is still filled.
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_WIDTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_HEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            anchorCases[Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = anchorCases;
        int[] algorithmCases = new int[WatermarkAlgorithm.values().length];
        try {
            algorithmCases[WatermarkAlgorithm.WM_ALGO_RGB_STRIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = algorithmCases;
        int[] payloadCases = new int[WatermarkPayloadType.values().length];
        try {
            payloadCases[WatermarkPayloadType.WM_PAYLOAD_BID_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = payloadCases;
        int[] locationCases = new int[WatermarkLocation.values().length];
        try {
            locationCases[WatermarkLocation.WM_LOCATION_TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            locationCases[WatermarkLocation.WM_LOCATION_TOP_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            locationCases[WatermarkLocation.WM_LOCATION_TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            locationCases[WatermarkLocation.WM_LOCATION_BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            locationCases[WatermarkLocation.WM_LOCATION_BOTTOM_CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            locationCases[WatermarkLocation.WM_LOCATION_BOTTOM_RIGHT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = locationCases;
        int[] timingCases = new int[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.values().length];
        try {
            timingCases[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timingCases[Rendering.Phase.ViewComponent.ScriptConfig.InjectTiming.INJECT_TIMING_AT_DOCUMENT_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = timingCases;
    }
}
