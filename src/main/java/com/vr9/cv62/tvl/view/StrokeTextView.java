/*
 * Text view that draws its text twice per frame while an outline is set. The setters store the
 * colour and width and invalidate. onDraw first draws once with the shared paint switched to a
 * tinted stroke, then restores fill and draws normally.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text with an outline. The outline is drawn first in the stroke colour, then the text
 * is filled over it in the text colour. A stroke width of 0 draws no outline.
 */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Starts at 0, fully transparent, until setTextStrokeColor is called.
     */
    private int strokeColor;
    private int strokeWidth;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * The width is in pixels.
     */
    public void setTextStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // Round joins keep thick outlines from spiking at sharp glyph corners.
            paint.setStrokeJoin(Paint.Join.ROUND);
            // TextView resets the paint colour to the text colour on every draw, so the filter
            // turns that colour into the stroke colour for this pass.
            paint.setColorFilter(new PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);
            // The paint is shared with TextView, so the style and filter are reset here or the
            // fill pass would also draw as a tinted outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setColorFilter(null);
        }
        super.onDraw(canvas);
    }
}
