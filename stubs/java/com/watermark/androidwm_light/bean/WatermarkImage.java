/*
 * Stand-in for androidwm-light's WatermarkImage, which no registry serves: a small image (a logo)
 * to draw on a photo. Position is a fraction of the photo's width and height (its top-left
 * corner); rotation is in degrees about that corner; alpha is 0..255 (larger values count as
 * 255). It is drawn SIZE (0.15) of the photo's width wide, keeping its proportions.
 */
package com.watermark.androidwm_light.bean;

import android.graphics.Bitmap;

public class WatermarkImage {
    public static final double SIZE = 0.15;

    private final Bitmap image;
    private double positionX, positionY, rotation;
    private int imageAlpha = 255;

    public WatermarkImage(Bitmap image) { this.image = image; }
    public WatermarkImage setImageAlpha(int alpha) { imageAlpha = Math.max(0, Math.min(255, alpha)); return this; }
    public WatermarkImage setPositionX(double x) { positionX = x; return this; }
    public WatermarkImage setPositionY(double y) { positionY = y; return this; }
    public WatermarkImage setRotation(double degrees) { rotation = degrees; return this; }
    public Bitmap getImage() { return image; }
    public double getPositionX() { return positionX; }
    public double getPositionY() { return positionY; }
    public double getRotation() { return rotation; }
    public int getImageAlpha() { return imageAlpha; }
}
