/*
 * setViewPager builds one tab per adapter page, each a horizontal LinearLayout holding the title
 * at child index 0 and the dot at index 1, then adds a listener to the pager. The listener keeps
 * the scroll position and offset in two fields for onDraw, which draws the underline between the
 * current tab and the next. It also recolours the titles through select when a page is chosen.
 * showDot and hideDot reach a tab's dot by that child order, so they work only after setViewPager
 * has run.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager, one equal-width tab per page titled with the adapter's page title. The
 * current tab is coloured and underlined, the underline following the pager as it scrolls; a tap
 * on a tab turns to its page. Each tab can show a small red dot with a text, such as a count.
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout {

    /**
     * SELECTED_COLOR colours both the current tab's title and the underline; NORMAL_COLOR colours
     * every other title.
     */
    private static final int SELECTED_COLOR = 0xFF4CB050;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final Paint indicatorPaint = new Paint();
    /**
     * Underline thickness in pixels, 2dp converted once in the constructor.
     */
    private final int indicatorHeight;
    /**
     * Page the pager is scrolled from, and below it how far, from 0 to 1, it has moved toward the
     * next page; onDraw reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A ViewGroup skips onDraw by default, so without this call the underline would never be
        // drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = dp(2);
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest whole pixel: at density 2.75, 2dp is 5.5
        // and gives 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first, and follows the pager.
     */
    public void setViewPager(final ViewPager pager) {
        // Drops the tabs of an earlier call so the strip holds exactly one tab per page.
        removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(HORIZONTAL);
            tab.setGravity(Gravity.CENTER);

            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.addView(title);

            // The dot is added after the title, so it sits at child index 1; getTitle and getDot
            // rely on this order.
            TextView dot = new TextView(getContext());
            dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            dot.setTextColor(Color.WHITE);
            dot.setGravity(Gravity.CENTER);
            dot.setMinWidth(dp(16));
            dot.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            // A radius of half the 16dp height makes the dot a circle at its minimum width and a
            // pill when its text is wider.
            background.setCornerRadius(dp(8));
            dot.setBackground(background);
            // Hidden until showDot is called for this tab.
            dot.setVisibility(GONE);
            LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
            dotParams.leftMargin = dp(4);
            tab.addView(dot, dotParams);

            // Copied into a final local so each click listener captures its own tab's page.
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 splits the strip's width evenly among all tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset grows from 0 to 1 as the pager moves from position toward position +
                // 1; redrawing slides the underline along with it.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Only the titles change colour here; the underline is moved by onPageScrolled.
                select(position);
            }
        });
        // Starts on the pager's current page with no offset, since no scroll callback has arrived
        // yet.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        select(currentPosition);
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getTitle(i).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    /**
     * The index must be that of a tab built by setViewPager, whose layout these casts assume.
     */
    private TextView getTitle(int index) {
        return (TextView) ((LinearLayout) getChildAt(index)).getChildAt(0);
    }

    private TextView getDot(int index) {
        return (TextView) ((LinearLayout) getChildAt(index)).getChildAt(1);
    }

    /**
     * Shows the dot of the tab at index with the text, e.g. a count of orders.
     */
    public void showDot(int index, String text) {
        TextView dot = getDot(index);
        dot.setText(text);
        dot.setVisibility(VISIBLE);
    }

    public void hideDot(int index) {
        getDot(index).setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs there is no child to place the underline under.
        if (getChildCount() == 0) {
            return;
        }
        View tab = getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Mid-drag, both edges are blended toward the next tab: with tabs at 0–100 and 100–200 and
        // an offset of 0.25, the underline spans 25 to 125. The last tab has no next one, so its
        // underline stays where it is.
        if (currentOffset > 0 && currentPosition < getChildCount() - 1) {
            View next = getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // Drawn along the strip's bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
