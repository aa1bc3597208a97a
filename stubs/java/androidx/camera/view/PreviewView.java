/*
 * Stand-in for CameraX's PreviewView (camera-view): CameraX is served only in versions too new for
 * this build's aapt, and there is no camera stream here. A dark view; while a Preview is bound it
 * shows a plain lighter frame of the preview's aspect ratio, fitted in the middle, where the
 * camera picture would be.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.AspectRatio;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final Paint framePaint = new Paint();
    private int aspectRatio = -1; // none until a preview is bound

    public PreviewView(Context context) { this(context, null); }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        framePaint.setColor(Color.rgb(0x40, 0x40, 0x40));
        setWillNotDraw(false);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return ratio -> {
            aspectRatio = ratio;
            postInvalidate();
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        if (aspectRatio < 0 || w == 0 || h == 0) return;
        float ratio = aspectRatio == AspectRatio.RATIO_16_9 ? 16f / 9f : 4f / 3f;
        float frameW, frameH; // the frame's long side lies along the view's long side
        // Fits the whole frame inside the view; CameraX's default FILL_CENTER crops it to fill the
        // view.
        if (h >= w) {
            frameW = Math.min(w, h / ratio);
            frameH = frameW * ratio;
        } else {
            frameH = Math.min(h, w / ratio);
            frameW = frameH * ratio;
        }
        canvas.drawRect((w - frameW) / 2, (h - frameH) / 2, (w + frameW) / 2, (h + frameH) / 2, framePaint);
    }
}
