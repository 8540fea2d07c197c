package text;

/**
 * The subtitle decoder base that Tx3gDecoder extends: only the decode step its subclasses implement.
 */
public abstract class SimpleSubtitleDecoder {
    /** Decodes size bytes of data into a subtitle; reset tells that the decoder was flushed before this sample. */
    public abstract Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
