package app.message.model;

/**
 * The look of a message.
 */
public final class EventDispatchTask {

   // Null leaves the message fully opaque.
   public final Float alpha;

   /**
    * The value is kept as given; its range is not checked here.
    */
   public EventDispatchTask(Float alpha) {
      this.alpha = alpha;
   }
}
