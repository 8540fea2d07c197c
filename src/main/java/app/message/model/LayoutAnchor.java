package app.message.model;

/**
 * A rule that places a message along one axis, by its alignment.
 */
public final class LayoutAnchor {

   /**
    * The alignment that the message takes on this anchor's axis.
    */
   public final Alignment alignment;

   public LayoutAnchor(Alignment alignment) {
      this.alignment = alignment;
   }
}
