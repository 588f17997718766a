// Stand-in for the colour picker library's ColorPickerView, written for this project: a grid of
// colour swatches (one column per hue step, rows from light to dark, plus a grey row); a tap
// selects a swatch, which is drawn outlined.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's view, which draws a wheel of colour circles and can be joined to lightness
 * and alpha sliders, this stub has no sliders, so getSelectedColor gives a swatch colour exactly
 * as it is drawn.
 */
public class ColorPickerView extends View {
    /** Kept for the builder's wheelType; every type is drawn as the same swatch grid. */
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private static final float[] VALUES = {1f, 0.8f, 0.6f, 0.4f};
    private static final float[] SATURATIONS = {0.35f, 0.7f, 1f, 1f};

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int columns = 10;
    private int[] colors = new int[0];
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        setDensity(columns);
    }

    /** Number of hue columns (at least 2). */
    public void setDensity(int density) {
        columns = Math.max(2, density);
        int rows = VALUES.length + 1;
        colors = new int[columns * rows];
        for (int row = 0; row < VALUES.length; row++) {
            for (int col = 0; col < columns; col++) {
                float hue = 360f * col / columns;
                colors[row * columns + col] = Color.HSVToColor(new float[] {hue, SATURATIONS[row], VALUES[row]});
            }
        }
        for (int col = 0; col < columns; col++) {
            float value = 1f - (float) col / (columns - 1);
            colors[VALUES.length * columns + col] = Color.HSVToColor(new float[] {0f, 0f, value});
        }
        invalidate();
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float cellSize() {
        return (float) getWidth() / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (columns * 32 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(width, width / columns * (colors.length / columns));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        for (int i = 0; i < colors.length; i++) {
            float left = (i % columns) * size;
            float top = (i / columns) * size;
            fill.setColor(colors[i]);
            canvas.drawRect(left, top, left + size, top + size, fill);
            if (colors[i] == selectedColor) {
                int c = colors[i];
                boolean light = Color.red(c) + Color.green(c) + Color.blue(c) > 3 * 128;
                outline.setColor(light ? Color.BLACK : Color.WHITE);
                float inset = outline.getStrokeWidth() / 2;
                canvas.drawRect(left + inset, top + inset, left + size - inset, top + size - inset, outline);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float size = cellSize();
            int col = (int) (event.getX() / size);
            int row = (int) (event.getY() / size);
            int index = row * columns + col;
            if (size > 0 && col >= 0 && col < columns && index >= 0 && index < colors.length) {
                selectedColor = colors[index];
                invalidate();
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
