package video.motion;

/**
 * Listens camera motion events.
 */
public interface CameraMotionListener {

    /** Called when a camera motion event occurs. */
    void onCameraMotion(long timeUs, float[] rotation);

    /** Called when the camera motion is reset. */
    void onCameraMotionReset();
}
