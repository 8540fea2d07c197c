/*
 * Builds the text of an orientation error only when get() is called. Every type code gives the
 * same wording, and both branches call name(), so orientation must be non-null before get() runs.
 */
package render.support;

import logging.MessageSupplier;

import io.bidmachine.protobuf.rendering.Rendering;

public final class OrientationErrorMessage implements MessageSupplier {
    public final int type;
    public final Rendering.Orientation orientation;

    @Override // logging.MessageSupplier
    public final Object get() {
        switch(this.type) {
            case 0:
                return "Unsupported Orientation - " + this.orientation.name();
            default:
                return "Unsupported Orientation - " + this.orientation.name();
        }
    }

    public OrientationErrorMessage(Rendering.Orientation orientation, int n) {
        this.type = n;
        this.orientation = orientation;
    }
}
