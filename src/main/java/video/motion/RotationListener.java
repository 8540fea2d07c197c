package video.motion;

/**
 * Listens rotation vectors.
 */
public interface RotationListener {

    /** Called when a rotation vector occurs. */
    void onRotation(float[] rotationMatrix, float error);
}
