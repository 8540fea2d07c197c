/*
 * Reads camera-motion samples from its stream, slightly ahead of the playback position. It decodes
 * each 16-byte sample into three floats and passes them, with a time relative to the stream
 * offset, to a CameraMotionListener supplied through handleMessage. Resetting the position or
 * disabling the renderer tells the listener to reset. Samples read while no listener is set are
 * consumed and dropped.
 */
package video.motion;

import util.ParsableByteArray;
import util.Util;

import decoder.DecoderInputBuffer;

import renderer.BaseRenderer;

import common.FileNameUtils;

import io.bidmachine.media3.common.Format;

import java.nio.ByteBuffer;

/**
 * A renderer for camera motion metadata. Maps motion metadata samples into a sequence of camera
 * motion events.
 */
public final class CameraMotionRenderer extends BaseRenderer {

    public final DecoderInputBuffer inputBuffer = new DecoderInputBuffer(1);
    public final ParsableByteArray scratch = new ParsableByteArray();

    /**
     * Time of the last sample read. It drives the read-ahead loop in render and starts at 0 until
     * the first position reset.
     */
    public long lastSampleTimeUs;
    public CameraMotionListener listener;

    public CameraMotionRenderer() {
        super(6);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final int supportsFormat(Format format) {
        String sampleMimeType = format.n;
        // A matching MIME type gets a different capability value than every other format.
        return ("application/x-camera-motion".equals(sampleMimeType))
                ? FileNameUtils.create(4, 0, 0, 0)
                : FileNameUtils.create(0, 0, 0, 0);
    }

    @Override
    public final boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void handleMessage(int messageType, Object message)
            {
        // Message type 8 replaces the listener, and a null message clears it.
        if (messageType == 8) {
            listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final void onDisabled() {
        if (listener != null) {
            listener.onCameraMotionReset();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE makes the loop condition in render hold again, so reading resumes from
        // the new position.
        lastSampleTimeUs = Long.MIN_VALUE;
        if (listener != null) {
            listener.onCameraMotionReset();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads until a sample lies at least 100000 us past the position. For example, at
        // positionUs 2000000 it stops after a sample at or beyond 2100000.
        while (!hasReadStreamToEnd() && lastSampleTimeUs < positionUs + OFFSET_US) {
            inputBuffer.clear();
            formatHolder.clear();
            int result =
                    readSource(formatHolder, inputBuffer, 0);
            if (result != -4 || inputBuffer.hasFlag(4)) {
                // Returning leaves lastSampleTimeUs unchanged, so the next render call tries to
                // read again.
                return;
            }
            lastSampleTimeUs = inputBuffer.timeUs;
            // Samples before the last reset position are read only to move forward and are not
            // delivered.
            boolean sampleApplicationUsEqualing = lastSampleTimeUs < lastResetPositionUs;
            if (listener != null && !sampleApplicationUsEqualing) {
                inputBuffer.flip();
                int ignored = Util.SDK_INT;
                float[] vector = parseMetadata(inputBuffer.data);
                if (vector != null) {
                    // Subtracting streamOffsetUs gives the listener a time relative to the current
                    // stream.
                    listener.onCameraMotion(lastSampleTimeUs - streamOffsetUs, vector);
                }
            }
        }
    }

    /** How far ahead of the playback position samples are read. */
    private static final long OFFSET_US = 100000;

    /**
     * Reads three floats after a 4-byte header from a 16-byte sample; returns null for samples of
     * any other size.
     */
    private float[] parseMetadata(ByteBuffer data) {
        // 16 bytes is a 4-byte header plus three 4-byte floats, so any other size is skipped.
        if (data.remaining() != 16) {
            return null;
        }
        byte[] input = data.array();
        int inputLimit = data.limit();
        float[] output = null;


        scratch.reset(input, inputLimit);
        // The position includes arrayOffset because scratch wraps the whole backing array, not
        // just the buffer's view.
        scratch.setPosition(data.arrayOffset() + 4); // Skipping the 4-byte header.
        output = new float[3];
        for (int i = 0; i < 3; i++) {
            // reverseBytes flips the byte order of each int from readInt, so each float is decoded
            // in the opposite byte order to readInt's.
            output[i] = Float.intBitsToFloat(Integer.reverseBytes(scratch.readInt()));
        }
        return output;
    }
}
