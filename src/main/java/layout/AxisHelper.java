package layout;

/**
 * Reads a layout container's bounds along one axis; each subclass reads them from its layout
 * manager.
 */
public abstract class AxisHelper {
    public final int axis;
    public final int kind;

    public AxisHelper(int axis, int kind) {
        // Fixed at construction; the meaning of axis and kind is up to each subclass.
        this.axis = axis;
        this.kind = kind;
    }

    public abstract int getContainerSize();

    public abstract int getStartPadding();

    public abstract int getContainerEndPosition();

    public abstract int getFixedStart();

    public abstract int getCrossAxisStart();
}
