/*
 * The on/off state lives in toggleOn, and onDraw reads it on every pass, so each state change is
 * followed by invalidate. Only performClick notifies the VisibilityListener.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a white knob. A tap flips it and tells the
 * listener; setToggleOn and setToggleOff set the state without telling it.
 */
public class ToggleButton extends View {

    private static final int ON_COLOR = 0xFF4CD964;
    private static final int OFF_COLOR = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private VisibilityListener listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the view take taps and route them to performClick even without an outer click
        // listener.
        setClickable(true);
    }

    public boolean getToggleOn() {
        return toggleOn;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before notifying, so onToggle receives the new state; super then still
        // runs any OnClickListener.
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 50 x 30 dp unless the layout gives a size.
        float density = getResources().getDisplayMetrics().density;
        // With density 2, the default is 100 x 60 px. resolveSize keeps that size for UNSPECIFIED,
        // takes the spec size for EXACTLY, and the smaller of the two for AT_MOST.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height, so the track ends are semicircles and the knob fits the height; at 60
        // px high the radius is 30.
        float radius = height / 2;
        track.set(0, 0, getWidth(), height);
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // When on, the knob centre sits one radius in from the right end, and when off, one radius
        // in from the left. radius - 2 leaves a 2 px ring of track colour around the knob.
        float knobX = toggleOn ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, radius - 2, paint);
    }
}
