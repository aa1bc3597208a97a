/*
 * Stand-in for CameraX's ImageCapture (camera-core): CameraX is served only in versions too new for
 * this build's aapt, and there is no camera device here. takePicture runs on the given executor and
 * hands the callback an ImageProxy whose plane 0 is a JPEG of a plain grey placeholder frame in the
 * chosen aspect ratio, as a phone's sensor gives it: landscape, mounted at 90 degrees for the back
 * camera and 270 for the front one. Its ImageInfo tells the rotation that stands it upright for
 * the target rotation (a quarter turn for ROTATION_0/180, the natural portrait of a phone).
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    static final int LONG_SIDE = 640;

    private final int targetRotation;

    private ImageCapture(int targetAspectRatio, int targetRotation) {
        super(targetAspectRatio);
        this.targetRotation = targetRotation;
    }

    public abstract static class OnImageCapturedCallback {
        /** The default closes the image. */
        public void onCaptureSuccess(ImageProxy image) { image.close(); }
    }

    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        // Delivers a frame even while unbound, with the back lens's rotation; CameraX fails that
        // capture instead.
        executor.execute(() -> callback.onCaptureSuccess(capture()));
    }

    private ImageProxy capture() {
        int shortSide = getTargetAspectRatio() == AspectRatio.RATIO_16_9 ? LONG_SIDE * 9 / 16 : LONG_SIDE * 3 / 4;
        boolean front = getCamera() != null && getCamera().getLensFacing() == CameraSelector.LENS_FACING_FRONT;
        int display = targetRotation * 90; // Surface.ROTATION_0..270 are 0..3
        int rotation = front ? (270 + display) % 360 : (90 - display + 360) % 360;
        Bitmap frame = Bitmap.createBitmap(LONG_SIDE, shortSide, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        return new JpegImage(ByteBuffer.wrap(jpeg.toByteArray()), rotation);
    }

    private static final class JpegImage implements ImageProxy {
        private ByteBuffer jpeg;
        private final int rotation;

        JpegImage(ByteBuffer jpeg, int rotation) {
            this.jpeg = jpeg;
            this.rotation = rotation;
        }

        @Override
        public ImageInfo getImageInfo() { return () -> rotation; }

        @Override
        public synchronized PlaneProxy[] getPlanes() {
            if (jpeg == null) throw new IllegalStateException("Image is already closed");
            ByteBuffer buffer = jpeg;
            return new PlaneProxy[]{() -> buffer};
        }

        @Override
        public synchronized void close() { jpeg = null; }
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;
        /**
         * Unset means ROTATION_0 here; CameraX uses the default display's rotation.
         */
        private int rotation = Surface.ROTATION_0;

        public Builder setTargetAspectRatio(int aspectRatio) { this.aspectRatio = aspectRatio; return this; }
        public Builder setTargetRotation(int rotation) { this.rotation = rotation; return this; }
        public ImageCapture build() { return new ImageCapture(aspectRatio, rotation); }
    }
}
