/*
 * Stand-in for androidwm-light's WatermarkBuilder, which no registry serves: collects a photo and
 * the texts and images to put on it; getWatermark() draws them onto a new copy of the photo.
 */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public final class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();
    private final List<WatermarkImage> images = new ArrayList<>();

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        if (image != null) images.add(image);
        return this;
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> texts) {
        if (texts != null) this.texts.addAll(texts);
        return this;
    }

    public Watermark getWatermark() { return new Watermark(context, background, texts, images); }
}
