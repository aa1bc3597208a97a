/*
 * Stand-in for CameraX's ImageInfo (camera-core; see AspectRatio for why CameraX is stood in for):
 * what is known of a captured image; here, the clockwise rotation in degrees that stands it upright.
 */
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
