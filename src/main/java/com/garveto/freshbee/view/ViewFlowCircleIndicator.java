package com.garveto.freshbee.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

/**
 * Draws one circle per item of its ViewFlow, the current item's filled and the others as rings.
 * The flow's side buffer is taken as the item count, as HomeFragment sets it to the banner count
 * while BannerAdapter reports Integer.MAX_VALUE items.
 */
public class ViewFlowCircleIndicator extends View implements ViewSwitchObserver {

    /** Ms without a switch after which the indicator fades out; 0 keeps it shown. */
    int fadeOutTime = 0;
    Animation animation;
    final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewFlow viewFlow;
    private int currentPosition;
    private FadeOutTask timer;

    public ViewFlowCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);
        inactivePaint.setStyle(Paint.Style.STROKE);
        inactivePaint.setStrokeWidth(density);
        inactivePaint.setColor(Color.WHITE);
    }

    void setViewFlow(ViewFlow view) {
        viewFlow = view;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewFlow == null ? 0 : viewFlow.mSideBuffer;
    }

    @Override
    public void onSwitched(View view, int position) {
        currentPosition = position;
        if (fadeOutTime > 0) {
            setVisibility(View.VISIBLE);
            resetFadeOutTimer();
        }
        // The count follows the flow's side buffer, which may have changed.
        requestLayout();
        invalidate();
    }

    private void resetFadeOutTimer() {
        if (timer == null || !timer.running) {
            timer = new FadeOutTask(this);
            timer.execute();
        } else {
            timer.resetTimer();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Circles are 2 radii wide with 2 radii between them, plus room for the ring's stroke.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, 4 * count - 2) * radius
                + inactivePaint.getStrokeWidth() + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius
                + inactivePaint.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 0) {
            return;
        }
        int current = currentPosition % count;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + (contentWidth - (4 * count - 2) * radius) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + radius + i * 4 * radius;
            canvas.drawCircle(cx, cy, radius, i == current ? activePaint : inactivePaint);
        }
    }
}
