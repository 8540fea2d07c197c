// Shrunk copy of media3's AudioProcessor.AudioFormat (androidx.media3.common.audio).
package audio.chain;

/**
 * An immutable audio format: sample rate in Hz, channel count and encoding; NOT_SET has -1 in
 * each.
 */
public final class AudioFormat {
   /** The format of a processor that has not been configured, or that is not active. */
   public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

   public final int sampleRate;
   public final int channelCount;
   public final int encoding;

   public AudioFormat(int sampleRate, int channelCount, int encoding) {
      this.sampleRate = sampleRate;
      this.channelCount = channelCount;
      this.encoding = encoding;
   }

   @Override
   public String toString() {
      return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + ']';
   }
}
