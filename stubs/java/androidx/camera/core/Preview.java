/*
 * Stand-in for CameraX's Preview (camera-core; see AspectRatio for why CameraX is stood in for):
 * while bound to a camera, its SurfaceProvider (a PreviewView's) is asked to show a frame of the
 * preview's aspect ratio; there is no camera stream to put in it.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview(int targetAspectRatio) {
        super(targetAspectRatio);
    }

    public interface SurfaceProvider {
        /** A bound preview of this AspectRatio wants to be shown. */
        void onSurfaceRequested(int aspectRatio);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (provider != null && getCamera() != null) provider.onSurfaceRequested(getTargetAspectRatio());
    }

    @Override
    public void onCameraChanged(CameraSelector camera) {
        super.onCameraChanged(camera);
        if (surfaceProvider != null && camera != null) surfaceProvider.onSurfaceRequested(getTargetAspectRatio());
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; return this; }
        public Preview build() { return new Preview(aspectRatio); }
    }
}
