package ui.progress2;

public final class ProgressDefaults {
    /** The colour a progress bar starts with, 0xFFFF0000 (opaque red). */
    public static final int color = -65536;

    private ProgressDefaults() {
    }
}
