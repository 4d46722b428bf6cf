/*
 * Builds a three-part title bar in code, then lets callers fill it. The constructor adds a left
 * TextView, a centred title and a horizontal LinearLayout on the right, each as tall as the bar.
 * The setters write straight to those views. addAction turns each TitleBarAction into a TextView
 * or an ImageView, pads it, and makes the action its click listener. actionTextColor is shared
 * between setActionTextColor and addAction, so buttons added before and after a colour change end
 * up the same colour.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A screen's title bar, its views built in code: on the left a back text with an optional image,
 * the title in the middle, and the {@link TitleBarAction} buttons on the right.
 */
public class TitleBar extends RelativeLayout {

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mActionLayout;
    /**
     * Horizontal padding in px for the left text and for every action button. It is computed once,
     * as 10 dp, in the constructor.
     */
    private final int padding;
    /**
     * Text colour of text actions, those already added and those added later.
     */
    private Integer actionTextColor;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Computed after super, because dp needs getResources; at density 2.0 this is 20 px.
        padding = dp(10);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setCompoundDrawablePadding(dp(4));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT centres the title on the whole bar, whatever the widths of the left
        // text and the actions; single line with an end ellipsis keeps it to one line.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleText, titleParams);

        mActionLayout = new LinearLayout(context);
        mActionLayout.setOrientation(LinearLayout.HORIZONTAL);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mActionLayout, actionParams);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, since 0.5 is added before truncation. For example, 4 dp at
        // density 1.5 gives 6.0, so 6, and 10 dp at 1.75 gives 17.5 + 0.5 = 18.0, so 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the image at the start of the left text.
     */
    public void setLeftImageResource(int resId) {
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftText(int resId) {
        mLeftText.setText(resId);
    }

    /**
     * @param colorRes a colour resource, e.g. R.color.white
     */
    public void setLeftTextColor(int colorRes) {
        mLeftText.setTextColor(getResources().getColor(colorRes));
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public TextView getmLeftText() {
        return mLeftText;
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    /**
     * @param colorRes a colour resource, e.g. R.color.white
     */
    public void setTitleColor(int colorRes) {
        mTitleText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * @param color a colour value, e.g. Color.WHITE
     */
    public void setActionTextColor(int color) {
        // The colour is stored first so addAction colours later text buttons too. The loop then
        // recolours existing ones, skipping image buttons.
        actionTextColor = color;
        for (int i = 0; i < mActionLayout.getChildCount(); i++) {
            View child = mActionLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * Adds a button for the action after those already on the right.
     */
    public void addAction(TitleBarAction action) {
        View view;
        // A non-null text always picks a text button; actions built from a drawable have null
        // text, so they take the image branch.
        if (action.getText() != null) {
            TextView text = new TextView(getContext());
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            // With no stored colour, the TextView keeps its default text colour.
            if (actionTextColor != null) {
                text.setTextColor(actionTextColor);
            }
            view = text;
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER);
            view = image;
        }
        // Uses the same padding as the left text; with MATCH_PARENT height, the whole strip of the
        // button is tappable.
        view.setPadding(padding, 0, padding, 0);
        // The action itself is the listener, so a tap reaches its onClick and from there
        // performAction.
        view.setOnClickListener(action);
        mActionLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeAllActions() {
        // Removes every action view, but actionTextColor stays stored and still applies to actions
        // added afterwards.
        mActionLayout.removeAllViews();
    }
}
