package com.garveto.freshbee.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.commonpulltorefresh.PtrFrameLayout;
import com.chanven.commonpulltorefresh.PtrUIHandler;

/**
 * The home screen's pull-to-refresh header: a pulsing dot and a text that tells the pull's state.
 * It is both the header view and the UI handler that receives that state.
 */
public class PtrFrameUIHandler extends LinearLayout implements PtrUIHandler {

    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新";

    private final TextView textView;
    private final AnimationDrawable animation = new AnimationDrawable();

    public PtrFrameUIHandler(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * density);
        setPadding(0, padding, 0, padding);

        // Three frames of a dot growing in size; the view draws each at its own size, centred.
        for (int i = 0; i < 3; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFB300);
            int size = (int) ((8 + 4 * i) * density);
            dot.setSize(size, size);
            animation.addFrame(dot, 150);
        }
        animation.setOneShot(false);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageDrawable(animation);
        int imageSize = (int) (20 * density);
        addView(imageView, new LayoutParams(imageSize, imageSize));

        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(0xFF666666);
        textView.setText(TEXT_PULL);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(textView, textParams);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        animation.stop();
        animation.selectDrawable(0);
        textView.setText(TEXT_PULL);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText(TEXT_PULL);
    }

    /** The animation starts from the view's queue, so it runs once the header is attached. */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        textView.setText(TEXT_REFRESHING);
        post(new AnimationStarter(this, animation));
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        animation.stop();
    }

    /** Under the finger, the text says whether letting go now would refresh. */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int refreshOffset) {
        if (isUnderTouch) {
            textView.setText(offset >= refreshOffset ? TEXT_RELEASE : TEXT_PULL);
        }
    }
}
