/*
 * Stand-in for CameraX's ImageAnalysis (camera-core; see AspectRatio for why CameraX is stood in
 * for): the app binds it but sets no analyzer, so it only keeps its aspect ratio.
 */
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
    private ImageAnalysis(int targetAspectRatio) {
        super(targetAspectRatio);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; return this; }
        public ImageAnalysis build() { return new ImageAnalysis(aspectRatio); }
    }
}
