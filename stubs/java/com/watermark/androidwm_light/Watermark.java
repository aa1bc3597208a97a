/*
 * Stand-in for androidwm-light's Watermark, which no registry serves: the photo with the
 * builder's images and then its texts drawn on a new bitmap (the photo itself is left as it was).
 */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.List;

public class Watermark {
    private final Bitmap output;

    Watermark(Context context, Bitmap photo, List<WatermarkText> texts, List<WatermarkImage> images) {
        output = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        int width = output.getWidth(), height = output.getHeight();
        for (WatermarkImage image : images) {
            Bitmap logo = image.getImage();
            if (logo == null || logo.getWidth() == 0) continue;
            float x = (float) (image.getPositionX() * width), y = (float) (image.getPositionY() * height);
            float w = (float) (WatermarkImage.SIZE * width), h = w * logo.getHeight() / logo.getWidth();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(image.getImageAlpha());
            canvas.save();
            canvas.rotate((float) image.getRotation(), x, y);
            canvas.drawBitmap(logo, null, new RectF(x, y, x + w, y + h), paint);
            canvas.restore();
        }
        float scale = Math.min(width, height) / 720f;
        for (WatermarkText text : texts) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text.getTextColor());
            paint.setAlpha(Color.alpha(text.getTextColor()) * text.getTextAlpha() / 255);
            paint.setTextSize((float) text.getTextSize() * scale);
            paint.setTypeface(font(context, text.getTextFont()));
            float x = (float) (text.getPositionX() * width), y = (float) (text.getPositionY() * height);
            canvas.save();
            canvas.rotate((float) text.getRotation(), x, y);
            canvas.drawText(text.getText(), x, y - paint.ascent(), paint);
            canvas.restore();
        }
    }

    private static Typeface font(Context context, int fontResId) {
        if (fontResId == 0) return Typeface.DEFAULT;
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontResId);
            return typeface == null ? Typeface.DEFAULT : typeface;
        } catch (RuntimeException e) { // a missing or unreadable font falls back to the default
            return Typeface.DEFAULT;
        }
    }

    public Bitmap getOutputImage() { return output; }
    public void setToImageView(ImageView view) { view.setImageBitmap(output); }
}
