/*
 * Base for audio processors that keeps format state, end-of-stream state and a reusable output
 * buffer, leaving only format negotiation to subclasses. Configuring stores a pending input format
 * and asks createOutputFormat for the matching output format; a result of NOT_SET makes the
 * processor inactive. Pending formats reach the active fields only on flush, so a reconfiguration
 * takes effect at a flush boundary. Output is written into a scratch buffer and handed out once
 * through getOutput. reset returns the processor to its unconfigured state.
 */
package audio.chain;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
   public AudioFormat activeInputFormat;
   public AudioFormat activeOutputFormat;
   public boolean inputEnded;
   public AudioFormat inputFormat;
   public ByteBuffer outputBuffer;
   public AudioFormat outputFormat;
   /**
    * Reusable backing store for outputBuffer; because it starts as EMPTY_BUFFER, the first
    * replaceOutputBuffer call with a positive size allocates.
    */
   public ByteBuffer scratchBuffer = AudioProcessor.EMPTY_BUFFER;

   public BaseAudioProcessor() {
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.activeInputFormat = notSet;
      this.activeOutputFormat = notSet;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
   }

   /**
    * Returning NOT_SET marks the processor inactive for this input; throwing rejects the input
    * outright.
    */
   public abstract AudioFormat createOutputFormat(AudioFormat verifyAudioFormat) throws UnhandledFormatException;

   @Override
   public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException {
      this.inputFormat = inputAudioFormat;
      this.outputFormat = this.createOutputFormat(inputAudioFormat);
      AudioFormat result;
      if (this.isActive()) {
         result = this.outputFormat;
      } else {
         result = AudioFormat.NOT_SET;
      }

      return result;
   }

   public void onFlush() {
   }

   public void onQueueEndOfStream() {
   }

   public void onReset() {
   }

   /**
    * The scratch buffer grows only when it is too small: with capacity 4096, a request for 1024
    * clears and reuses it, while a request for 8192 allocates a new direct buffer in native byte
    * order. Unread bytes from the previous output are lost because the same buffer is reused, and
    * clear leaves the limit at capacity, so the caller sets the limit after writing.
    */
   public final ByteBuffer replaceOutputBuffer(int bufferSize) {
      if (this.scratchBuffer.capacity() < bufferSize) {
         ByteBuffer newBuffer = ByteBuffer.allocateDirect(bufferSize);
         newBuffer.order(ByteOrder.nativeOrder());
         this.scratchBuffer = newBuffer;
      } else {
         this.scratchBuffer.clear();
      }

      this.outputBuffer = (ByteBuffer)this.scratchBuffer;
      return this.scratchBuffer;
   }

   @Override
   public final void flush() {
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputEnded = false;
      this.activeInputFormat = this.inputFormat;
      this.activeOutputFormat = this.outputFormat;
      this.onFlush();
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer output = this.outputBuffer;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }

   @Override
   public boolean isActive() {
      boolean active;
      if (this.outputFormat != AudioFormat.NOT_SET) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   @Override
   public boolean isEnded() {
      boolean ended;
      if (this.inputEnded) {
         ByteBuffer output = this.outputBuffer;
         if (output == AudioProcessor.EMPTY_BUFFER) {
            ended = true;
            return ended;
         }
      }

      ended = false;
      return ended;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   @Override
   public final void reset() {
      this.flush();
      this.scratchBuffer = AudioProcessor.EMPTY_BUFFER;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.activeInputFormat = notSet;
      this.activeOutputFormat = notSet;
      this.onReset();
   }
}
