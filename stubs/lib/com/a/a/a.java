/*
 * Stand-in for the letter-icon library (no registry serves com.a.a; its names are kept as the
 * callers call them): a round Drawable of one solid colour with a word drawn in white at its
 * centre. Built as a.a().a().a(word, color).
 */
package com.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class a extends ShapeDrawable {

    private final String word;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private a(String word, int color) {
        super(new OvalShape());
        this.word = word;
        getPaint().setColor(color);
        // No size of its own: the ImageView that holds it draws it at the view's size.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Starts building an icon. */
    public static Builder a() {
        return new Builder();
    }

    public static class Builder {

        /** Picks the round shape. */
        public d a() {
            return (word, color) -> new a(word, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (word == null || word.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        // One letter takes half the height; longer words get smaller.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / (word.length() + 1f));
        float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(word, bounds.exactCenterX(), baseline, textPaint);
    }
}
