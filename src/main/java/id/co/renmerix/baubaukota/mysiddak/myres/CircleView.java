package id.co.renmerix.baubaukota.mysiddak.myres;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom view that draws a filled circle in the set color, sized to fit inside the padded bounds.
 */
public class CircleView extends View {

    private int color = Color.BLACK;
    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Initialize the paint object that will be used to draw the view.
     */
    private void init() {

        // Initialize paint for the circle
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Set the ARGB color of the circle and redraw.
     */
    public void setColor(int c) {
        // invalidate schedules onDraw, so the new color appears on the next frame.
        color = c;
        invalidate();
    }

    /**
     * Return the color of the circle.
     */
    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // These are half the padded width and height, not diameters. For width 100 with padding 10
        // on each side this gives 40, so cx is 50.
        double diam1 = (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.5;
        double diam2 = (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.5;

        int cx = (int) (getPaddingLeft() + diam1);
        int cy = (int) (getPaddingTop() + diam2);

        // The smaller half is used so the circle fits both axes. A 100x60 view without padding
        // gets r 30.
        int r = (int) Math.min(diam1, diam2);

        // Draw on the canvas
        mPaint.setColor(color);
        canvas.drawCircle(cx, cy, r, mPaint);
    }

}
