/*
 * Checked exception whose message includes the rejected format's string form.
 */
package audio.chain;

public final class UnhandledFormatException extends Exception {
   public UnhandledFormatException(AudioFormat inputFormat) {
      super("Unhandled input format: " + inputFormat);
   }
}
