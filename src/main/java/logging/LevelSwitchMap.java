package logging;

/** For each log priority's place (app.callbacks.Priorities.indexOf), the log level it is written at, 1 to 5. */
public final class LevelSwitchMap {

    /**
     * Index 0 maps to level 1 and index 4 to level 5; any index past 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] table = {1, 2, 3, 4, 5};

    private LevelSwitchMap() {
    }
}
