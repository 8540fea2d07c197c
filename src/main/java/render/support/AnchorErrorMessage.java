/*
 * Builds the text of an anchor error only when get() is called. The code given at construction
 * picks the wording: 0 for an unsupported source anchor, and any other value for a side type.
 */
package render.support;

import logging.MessageSupplier;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AnchorErrorMessage implements MessageSupplier {
    public final int type;
    public final Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor;

    @Override // logging.MessageSupplier
    public final Object get() {
        switch(this.type) {
            case 0:
                return "Unsupported SourceAnchor - " + this.anchor;
            default:
                return "Unsupported Anchor for SideType - " + this.anchor.name();
        }
    }

    public AnchorErrorMessage(Rendering.Phase.ViewComponent.Layout.Constraint.Anchor anchor, int n) {
        this.type = n;
        this.anchor = anchor;
    }
}
