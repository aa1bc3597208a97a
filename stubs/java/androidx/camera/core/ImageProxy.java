/*
 * Stand-in for CameraX's ImageProxy (camera-core; see AspectRatio for why CameraX is stood in
 * for): a captured image. For a capture into memory, plane 0 holds the JPEG bytes; its ImageInfo
 * tells the rotation that stands it upright. Once closed, its planes are released and can't be
 * read any more.
 */
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
