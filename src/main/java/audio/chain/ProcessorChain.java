/*
 * Runs audio through an ordered list of processors, skipping those that are inactive.
 * updateOutputs must run first: it flushes every processor, keeps the active ones and builds one
 * output slot per active processor. feedProcessors then pushes input forward, stage by stage,
 * until a full pass moves no data. Stage i reads the output of stage i-1, and the last slot holds
 * the chain's output. Two chains are equal when they hold the same processor instances in the same
 * order.
 */
package audio.chain;

import media.TrackUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ProcessorChain {
   /**
    * Parallel to outputBuffers: index i is an active processor, and its slot is the input for
    * index i+1.
    */
   public final ArrayList<AudioProcessor> activeProcessors;
   /**
    * Reset by updateOutputs; isEnded reports true only while it is set.
    */
   public boolean inputEnded;
   public ByteBuffer[] outputBuffers;
   public final TrackUtil<AudioProcessor> processors;

   public ProcessorChain(TrackUtil<AudioProcessor> processors) {
      this.processors = processors;
      this.activeProcessors = new ArrayList();
      this.outputBuffers = new ByteBuffer[0];
      AudioFormat unsetFormat = AudioFormat.NOT_SET;
   }

   public final boolean hasActiveProcessors() {
      return !this.activeProcessors.isEmpty();
   }

   @Override
   public final boolean equals(Object other) {
      // Elements are compared by reference, so equal but distinct processors make chains unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof ProcessorChain)) {
         return false;
      } else {
         TrackUtil otherProcessors = ((ProcessorChain)other).processors;
         if (this.processors.size() != otherProcessors.size()) {
            return false;
         }

         for(int index = 0; index < this.processors.size(); ++index) {
            if (this.processors.get(index) != otherProcessors.get(index)) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.processors.hashCode();
   }

   /**
    * Each pass runs a stage only once its previous output has been fully read, which stops a stage
    * from overwriting unread data.
    */
   public final void feedProcessors(final ByteBuffer inputBuffer) {
      boolean progressed = true;

      // Repeat until no processor consumed input or produced output in a full pass
      while(progressed) {
         progressed = false;
         int index = 0;

         for(int lastIndex = this.getLastIndex(); index <= lastIndex; ++index) {
            AudioProcessor processor;
            if (!this.outputBuffers[index].hasRemaining()) {
               processor = (AudioProcessor)this.activeProcessors.get(index);
               // An ended stage passes end of stream to the next stage, so the end moves one stage
               // per pass.
               if (processor.isEnded()) {
                  if (!this.outputBuffers[index].hasRemaining() && index < this.getLastIndex()) {
                     ((AudioProcessor)this.activeProcessors.get(index + 1)).queueEndOfStream();
                  }
               } else {
                  ByteBuffer input;
                  // Stage 0 reads the caller's buffer and later stages read the previous slot;
                  // once the external input is exhausted, EMPTY_BUFFER is still queued so the
                  // stage can produce remaining output.
                  if (index > 0) {
                     input = this.outputBuffers[index - 1];
                  } else if (inputBuffer.hasRemaining()) {
                     input = inputBuffer;
                  } else {
                     input = AudioProcessor.EMPTY_BUFFER;
                  }

                  long length = (long)input.remaining();
                  processor.queueInput(input);
                  this.outputBuffers[index] = processor.getOutput();
                  boolean consumed;
                  // Progress is measured as bytes consumed: if input has 100 bytes remaining
                  // before queueInput and 40 after, 60 were consumed and another pass follows.
                  if (length - (long)input.remaining() > 0L) {
                     consumed = true;
                  } else {
                     consumed = false;
                  }

                  // With no active processors, getLastIndex is -1, the for loop never runs and the
                  // method returns after one pass.
                  if (consumed || this.outputBuffers[index].hasRemaining()) {
                     progressed = true;
                  }
               }
            }
         }
      }
   }

   public final int getLastIndex() {
      return this.outputBuffers.length - 1;
   }

   /**
    * Requires at least one active processor whenever inputEnded is set, because getLastIndex is
    * then -1 and get(-1) throws IndexOutOfBoundsException.
    */
   public final boolean isEnded() {
      return this.inputEnded && ((AudioProcessor)this.activeProcessors.get(this.getLastIndex())).isEnded() && !this.outputBuffers[this.getLastIndex()].hasRemaining();
   }

   /**
    * Every processor is flushed first so activity is judged on its newly configured format. For
    * example, with three processors where the middle one is inactive, two are kept and
    * outputBuffers has length 2.
    */
   public final void updateOutputs() {
      this.activeProcessors.clear();
      this.inputEnded = false;
      int index = 0;

      for(int count = this.processors.size(); index < count; ++index) {
         AudioProcessor processor = (AudioProcessor)this.processors.get(index);
         processor.flush();
         if (processor.isActive()) {
            this.activeProcessors.add(processor);
         }
      }

      this.outputBuffers = new ByteBuffer[this.activeProcessors.size()];
      index = 0;

      for(int activeCount = this.getLastIndex() + 1; index < activeCount; ++index) {
         // Each slot starts as that processor's current output; for BaseAudioProcessor subclasses
         // this is EMPTY_BUFFER after flush, so every stage can run in the first pass.
         this.outputBuffers[index] = ((AudioProcessor)this.activeProcessors.get(index)).getOutput();
      }

   }
}
