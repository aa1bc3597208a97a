/*
 * Stand-in for CameraX's AspectRatio (camera-core): CameraX is served only as 1.5+/1.6, too new for
 * this build's aapt, and can't capture without a camera device. The two frame shapes.
 */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
