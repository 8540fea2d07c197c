package app.message.model;

/**
 * How a message animates in or out: it fades, or slides from an edge.
 */
public enum AnimationType {

   FADE,
   /**
    * Slides in from an edge, while FADE changes only the alpha.
    */
   SLIDE
}
