/*
 * Stand-in for androidwm-light's WatermarkText, which no registry serves: one line of text to draw
 * on a photo. Position is a fraction of the photo's width (x, the text's left edge) and height
 * (y, its top edge); rotation is in degrees about that point; alpha is 0..255 (larger values count
 * as 255); size is in pixels of a photo whose shorter side is 720 px and scales with the photo;
 * the font is a font resource id (0: the default font).
 */
package com.watermark.androidwm_light.bean;

import android.graphics.Color;

public class WatermarkText {
    private final String text;
    private double positionX, positionY, rotation, textSize = 20;
    private int textColor = Color.BLACK, textAlpha = 255, textFont;

    public WatermarkText(String text) { this.text = text == null ? "" : text; }
    public WatermarkText setPositionX(double x) { positionX = x; return this; }
    public WatermarkText setPositionY(double y) { positionY = y; return this; }
    public WatermarkText setTextColor(int color) { textColor = color; return this; }
    public WatermarkText setTextFont(int fontResId) { textFont = fontResId; return this; }
    public WatermarkText setTextAlpha(int alpha) { textAlpha = Math.max(0, Math.min(255, alpha)); return this; }
    public WatermarkText setRotation(double degrees) { rotation = degrees; return this; }
    public WatermarkText setTextSize(double size) { textSize = size; return this; }
    public String getText() { return text; }
    public double getPositionX() { return positionX; }
    public double getPositionY() { return positionY; }
    public int getTextColor() { return textColor; }
    public int getTextFont() { return textFont; }
    public int getTextAlpha() { return textAlpha; }
    public double getRotation() { return rotation; }
    public double getTextSize() { return textSize; }
}
