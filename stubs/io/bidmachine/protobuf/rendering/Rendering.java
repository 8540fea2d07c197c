// Stand-in for BidMachine: the enums of its rendering protocol messages that the project names.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    private Rendering() {
    }

    /**
     * Empty here, like Orientation below, whereas a generated protobuf enum always has at least
     * one constant.
     */
    public enum CacheType {
    }

    public enum Orientation {
    }

    public static final class Phase {
        private Phase() {
        }

        public static final class ViewComponent {
            private ViewComponent() {
            }

            public static final class Layout {
                private Layout() {
                }

                public static final class Constraint {
                    private Constraint() {
                    }

                    public enum Anchor {
                        ANCHOR_WIDTH,
                        ANCHOR_HEIGHT,
                        ANCHOR_LEFT,
                        ANCHOR_TOP,
                        ANCHOR_RIGHT,
                        ANCHOR_BOTTOM,
                        ANCHOR_CENTER_X,
                        ANCHOR_CENTER_Y
                    }
                }
            }

            public static final class ScriptConfig {
                private ScriptConfig() {
                }

                public enum InjectTiming {
                    INJECT_TIMING_AT_DOCUMENT_START,
                    INJECT_TIMING_AT_DOCUMENT_END
                }
            }
        }
    }
}
