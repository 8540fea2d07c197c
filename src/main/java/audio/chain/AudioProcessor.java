// Shrunk copy of media3's AudioProcessor (androidx.media3.common.audio).
package audio.chain;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
   /** An empty, direct buffer in native byte order: "no input" or "no output". */
   ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

   /**
    * Returns the output format, or NOT_SET when the processor will not be active; throws for a
    * format it cannot take.
    */
   AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException;

   boolean isActive();

   void queueInput(ByteBuffer inputBuffer);

   void queueEndOfStream();

   ByteBuffer getOutput();

   boolean isEnded();

   void flush();

   void reset();
}
