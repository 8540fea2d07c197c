package text;

/**
 * Thrown by a subtitle decoder on input it can't decode.
 */
public class SubtitleDecoderException extends Exception {
    /**
     * Carries only a message; no cause is attached.
     */
    public SubtitleDecoderException(String message) {
        super(message);
    }
}
