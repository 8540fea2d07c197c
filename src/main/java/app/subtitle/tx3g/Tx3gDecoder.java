/*
 * Decodes one tx3g text sample into a Tx3gSubtitle holding a single styled Cue. The constructor
 * reads the default font face, color, font family and vertical placement from the sample
 * description, or falls back to white sans-serif text at 0.85. decode reads the length-prefixed
 * text and lays whole-text spans for a non-zero default face and a non-white default color. It
 * then walks the trailing atoms, where style records add per-range spans and a box atom may move
 * the line. Both span helpers add a span only when the value differs from the default it is
 * compared with.
 */
package app.subtitle.tx3g;

import com.google.common.base.Charsets;

import app.suspend.tasks.KeyBuilder;

import text.Cue;
import text.SimpleSubtitleDecoder;
import text.Subtitle;
import text.SubtitleDecoderException;

import util.Assertions;
import util.MediaConstants;
import util.ParsableByteArray;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.nio.charset.Charset;
import java.util.List;

/**
 * A {@link SimpleSubtitleDecoder} for tx3g.
 */
public final class Tx3gDecoder extends SimpleSubtitleDecoder {

    private static final String TX3G_SERIF = "Serif";

    private static final int SIZE_ATOM_HEADER = 8;
    // 'styl'
    private static final int TYPE_SYLE = 1937013100;
    // 'tbox'
    private static final int TYPE_TBOX = 1952608120;

    private static final int FONT_FACE_BOLD = 0x0001;
    private static final int FONT_FACE_ITALIC = 0x0002;
    private static final int FONT_FACE_UNDERLINE = 0x0004;

    private static final int SPAN_PRIORITY_LOW = 0;
    private static final int SPAN_PRIORITY_HIGH = 16711680; //0xFF0000

    private static final String FONT_FAMILY_SANS_SERIF = "sans-serif";

    private static final float DEFAULT_VERTICAL_PLACEMENT = 0.85f;


    /**
     * Reused for every decode call and reset to the new sample each time.
     */
    public final ParsableByteArray parsableBuffer;

    public final String fontFamily;
    public final float defaultLinePosition;

    public final int defaultFontFace;
    public final int defaultColor;

    /**
     * Divisor that turns a raw vertical offset into a line fraction; it is byte 25 of the
     * description times 20, or -1 without usable init data.
     */
    public final int fontSizeScale;
    public final boolean verticalTextFlag;

    public Tx3gDecoder(List<byte[]> initializationData) {
        parsableBuffer = new ParsableByteArray();

        // Only a single description of 48 or 53 bytes is parsed; any other shape takes the
        // defaults in the else branch.
        if (initializationData.size() == 1
                && (initializationData.get(0).length == 48 || initializationData.get(0).length == 53)) {
            byte[] initBytes = initializationData.get(0);
            defaultFontFace = initBytes[24];
            // Bytes 26 to 29 are read big-endian and kept as RGBA, the same layout as style record
            // colors, so applyColorSpan can compare the two directly.
            defaultColor =
                    ((initBytes[26] & 0xFF) << 24)
                            | ((initBytes[27] & 0xFF) << 16)
                            | ((initBytes[28] & 0xFF) << 8)
                            | (initBytes[29] & 0xFF);
            // The font name runs from offset 43 to the end, and only an exact "Serif" selects
            // serif.
            fontFamily = new String(initBytes, 43, initBytes.length - 43, Charsets.UTF_8).equals(TX3G_SERIF) ? "serif" : FONT_FAMILY_SANS_SERIF;
            fontSizeScale = initBytes[25] * 20;
            verticalTextFlag = (initBytes[0] & 0x20) != 0;
            if (verticalTextFlag) {
                int vPlacement = ((initBytes[10] & 0xFF) << 8) | (initBytes[11] & 0xFF);
                // Example: bytes 10 and 11 of 0x01 0x00 give 256, and byte 25 of 18 gives a scale
                // of 360, so 256 / 360 ≈ 0.71, clamped to 0 through 0.95.
                defaultLinePosition = MediaConstants.constrainValue((float) vPlacement / fontSizeScale, 0.0f, 0.95f);
            } else {
                defaultLinePosition = DEFAULT_VERTICAL_PLACEMENT;
            }
        } else {
            defaultFontFace = 0;
            defaultColor = Color.WHITE;
            fontFamily = FONT_FAMILY_SANS_SERIF;
            verticalTextFlag = false;
            defaultLinePosition = DEFAULT_VERTICAL_PLACEMENT;
            // verticalTextFlag is false here, so the tbox branch never runs and this -1 is never
            // used as a divisor.
            fontSizeScale = -1;
        }

    }

    // SubtitleDecoder implementation.

    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset)
            throws SubtitleDecoderException {
        parsableBuffer.reset(data, size);
        // The sample must at least hold its two-byte text length.
        if (parsableBuffer.bytesLeft() < 2) {
            throw new SubtitleDecoderException("Unexpected subtitle format.");
        }
        int textLength = parsableBuffer.readUnsignedShort();
        String cueTextString = "";
        if (textLength == 0) {
            cueTextString = "";
        } else {
            int textStartPosition = parsableBuffer.position;
            Charset charset = parsableBuffer.readUtfCharset();
            // readUtfCharset may consume leading bytes, which are taken off textLength; for
            // example, a length of 10 with 2 bytes consumed reads 8 bytes of text, in UTF-8 when
            // no charset was found.
            int bytesConsumed = parsableBuffer.position - textStartPosition;
            cueTextString = parsableBuffer.readString(textLength - bytesConsumed, charset != null ? charset : Charsets.UTF_8);
        }
        // Empty text returns the shared EMPTY subtitle, which has no cues, and any atoms are not
        // read.
        if (cueTextString.isEmpty()) {
            return Tx3gSubtitle.EMPTY;
        }
        SpannableStringBuilder cueText = new SpannableStringBuilder(cueTextString);
        int textLength2 = cueText.length();
        // Whole-text span for the default face, added only when that face is non-zero; the high
        // priority goes into the span flags.
        applyStyleSpans(cueText, defaultFontFace, SPAN_PRIORITY_LOW, 0, textLength2, SPAN_PRIORITY_HIGH);
        int colorStart = cueText.length();
        // Whole-text color span, added only when the default color is not white.
        applyColorSpan(cueText, defaultColor, Color.WHITE, SPAN_PRIORITY_LOW, colorStart, SPAN_PRIORITY_HIGH);
        int fontEnd = cueText.length();
        // A TypefaceSpan is needed only for serif, since sans-serif is the fallback family.
        if (!FONT_FAMILY_SANS_SERIF.equals(this.fontFamily)) {
            cueText.setSpan(new TypefaceSpan(this.fontFamily), 0, fontEnd, SPAN_PRIORITY_HIGH | Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        float verticalPlacement = this.defaultLinePosition;
        // Each atom has an 8-byte header holding a size that includes the header, followed by a
        // type.
        while (parsableBuffer.bytesLeft() >= SIZE_ATOM_HEADER) {
            int atomPosition = parsableBuffer.position;
            int atomSize = parsableBuffer.readInt();
            int atomType = parsableBuffer.readInt();
            // A size below the header, or a payload longer than the remaining bytes, is rejected
            // before any payload is read.
            if (atomSize < SIZE_ATOM_HEADER || atomSize - SIZE_ATOM_HEADER > parsableBuffer.bytesLeft()) {
                throw new SubtitleDecoderException("Unexpected subtitle format.");
            }
            if (atomType == TYPE_SYLE) {
                // Each style record is 12 bytes long.
                if (parsableBuffer.bytesLeft() < 2) {
                    throw new SubtitleDecoderException("Unexpected subtitle format.");
                }
                // Records follow a two-byte count, and each record is checked for 12 remaining
                // bytes before it is read.
                int styleRecordCount = parsableBuffer.readUnsignedShort();
                for (int i = 0; i < styleRecordCount; i++) {
                    if (parsableBuffer.bytesLeft() < 12) {
                        throw new SubtitleDecoderException("Unexpected subtitle format.");
                    }
                    int start = parsableBuffer.readUnsignedShort();
                    int end = parsableBuffer.readUnsignedShort();
                    //font ID
                    parsableBuffer.skipBytes(2);
                    int fontFace = parsableBuffer.readUnsignedByte();
                    // font size
                    parsableBuffer.skipBytes(1);
                    int colorRgba =
                            parsableBuffer.readInt();
                    // An end past the text is clamped to the text length, and a record whose range
                    // is then empty is skipped.
                    if (end > cueText.length()) {
                        cueText.length();
                        Assertions.fail();
                        end = cueText.length();
                    }
                    if (start >= end) {
                        Assertions.fail();
                        continue;
                    }
                    // Record spans use low priority and are compared against the defaults, so a
                    // record matching them adds nothing over the whole-text spans.
                    applyStyleSpans(cueText, fontFace, defaultFontFace, start, end, SPAN_PRIORITY_LOW);
                    applyColorSpan(cueText, colorRgba, defaultColor, start, end, SPAN_PRIORITY_LOW);
                }
            } else if (atomType == TYPE_TBOX && verticalTextFlag) {
                if (parsableBuffer.bytesLeft() < 2) {
                    throw new SubtitleDecoderException("Unexpected subtitle format.");
                }
                int vPlacement = parsableBuffer.readUnsignedShort();
                verticalPlacement = MediaConstants.constrainValue((float) vPlacement / fontSizeScale, 0.0f, 0.95f);
            }
            // Jumps to the end of the atom whatever was read; for example, an atom at 20 with size
            // 30 puts the next header at 50, which also skips unknown types.
            parsableBuffer.setPosition(atomPosition + atomSize);
        }
        // The cue gets the styled text and the chosen vertical placement, and the remaining
        // arguments are fixed.
        return new Tx3gSubtitle(new Cue(cueText, null, null, null, verticalPlacement, 0, 0, -3.4028235E38F,
                Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false,
                -16777216, Integer.MIN_VALUE, 0.0F));
    }

    /**
     * Bold and italic bits combine into one style span and underline adds its own: 0x03 gives
     * BOLD_ITALIC, 0x05 gives BOLD plus underline, and 0x08 gives a NORMAL span.
     */
    public static void applyStyleSpans(
            SpannableStringBuilder cueText,
            int fontFace,
            int defaultFace,
            int start,
            int end,
            int priority) {
        if (fontFace != defaultFace) {
            final int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | priority;
            boolean isBold = (fontFace & FONT_FACE_BOLD) != 0;
            boolean isItalic = (fontFace & FONT_FACE_ITALIC) != 0;
            if (isBold) {
                if (isItalic) {
                    KeyBuilder.setStyleSpan(Typeface.BOLD_ITALIC, cueText, start, end, flags);
                } else {
                    KeyBuilder.setStyleSpan(Typeface.BOLD, cueText, start, end, flags);
                }
            } else if (isItalic) {
                KeyBuilder.setStyleSpan(Typeface.ITALIC, cueText, start, end, flags);
            }
            boolean isUnderlined = (fontFace & FONT_FACE_UNDERLINE) != 0;
            if (isUnderlined) {
                KeyBuilder.setUnderlineSpan(cueText, start, end, flags);
            }
            if (!isUnderlined && !isBold && !isItalic) {
                KeyBuilder.setStyleSpan(Typeface.NORMAL, cueText, start, end, flags);
            }
        }
    }

    public static void applyColorSpan(
            SpannableStringBuilder cueText,
            int colorRgba,
            int defaultColorRgba,
            int start,
            int end,
            int priority) {
        if (colorRgba != defaultColorRgba) {
            // RGBA is turned into ARGB by moving the low alpha byte to the top and shifting RGB
            // down, so 0xFF000080 becomes 0x80FF0000.
            int colorArgb = (colorRgba & 0xFF) << 24 | ((colorRgba >>> 8) & 0x00FFFFFF);
            cueText.setSpan(
                    new ForegroundColorSpan(colorArgb),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | priority);
        }
    }
}
