package app.message.model;

/**
 * Where and how large a message is laid out.
 */
public final class MessageLayout {

   // Lengths are in density-independent pixels; a width or height of 0 means the view's own size.
   public final float offsetX;
   public final float offsetY;
   public final float marginStart;
   public final float marginEnd;
   public final float marginTop;
   public final float marginBottom;
   /**
    * A width or height of 0 follows the view's own size, so 0 can't mean an empty size.
    */
   public final float width;
   public final float height;
   // The first set anchor of each axis gives that axis' alignment.
   public final LayoutAnchor widthAnchor;
   /**
    * Each axis has three anchors. A null anchor counts as unset and is passed over when the first
    * set one is found.
    */
   public final LayoutAnchor widthRelativeToParent;
   public final LayoutAnchor widthRelativeToInAppMessage;
   public final LayoutAnchor heightAnchor;
   public final LayoutAnchor heightRelativeToParent;
   public final LayoutAnchor heightRelativeToInAppMessage;

   /**
    * All values are kept as given; nothing is converted to pixels or checked here.
    */
   public MessageLayout(float offsetX, float offsetY, float marginStart, float marginEnd, float marginTop, float marginBottom, float width, float height, LayoutAnchor widthAnchor, LayoutAnchor widthRelativeToParent, LayoutAnchor widthRelativeToInAppMessage, LayoutAnchor heightAnchor, LayoutAnchor heightRelativeToParent, LayoutAnchor heightRelativeToInAppMessage) {
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.marginStart = marginStart;
      this.marginEnd = marginEnd;
      this.marginTop = marginTop;
      this.marginBottom = marginBottom;
      this.width = width;
      this.height = height;
      this.widthAnchor = widthAnchor;
      this.widthRelativeToParent = widthRelativeToParent;
      this.widthRelativeToInAppMessage = widthRelativeToInAppMessage;
      this.heightAnchor = heightAnchor;
      this.heightRelativeToParent = heightRelativeToParent;
      this.heightRelativeToInAppMessage = heightRelativeToInAppMessage;
   }
}
