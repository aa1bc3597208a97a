/*
 * Stand-in for CameraX's UseCase (camera-core; see AspectRatio for why CameraX is stood in for):
 * what Preview, ImageAnalysis and ImageCapture share: the target aspect ratio and the camera they
 * are bound to (null while unbound).
 */
package androidx.camera.core;

public abstract class UseCase {
    private final int targetAspectRatio;
    private CameraSelector camera;

    UseCase(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() { return targetAspectRatio; }

    /** The camera this use case is bound to, or null. */
    public CameraSelector getCamera() { return camera; }

    /** Called by ProcessCameraProvider when it binds (camera non-null) or unbinds (null) this. */
    public void onCameraChanged(CameraSelector camera) { this.camera = camera; }
}
