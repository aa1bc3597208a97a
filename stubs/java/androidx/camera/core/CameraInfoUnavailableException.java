/*
 * Stand-in for CameraX's CameraInfoUnavailableException (camera-core; see AspectRatio for why
 * CameraX is stood in for): thrown when a camera can't be asked about.
 */
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) { super(message); }
}
