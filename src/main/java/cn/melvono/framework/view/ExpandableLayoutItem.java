/*
 * A layout with a header and a content area that slides open and shut below it. init inflates both
 * from the el_headerLayout and el_contentLayout attributes into the frames of view_expandable,
 * starts the content hidden and tags the item so ExpandableLayoutListView can find it. show() and
 * hide() animate over duration ms and are ignored while isAnimationRunning is set; showNow() and
 * hideNow() change the content at once. isOpened changes when an animation starts, not when it
 * ends.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.melvono.framework.R;

/**
 * 展开/收缩的Layout
 */
public class ExpandableLayoutItem extends RelativeLayout {

    private Integer duration;
    private FrameLayout contentLayout;
    private FrameLayout headerLayout;
    /**
     * show() and hide() set this to true; the runnables they post after duration ms are what
     * follow the animation.
     */
    Boolean isAnimationRunning = false;
    Boolean isOpened = false;
    /**
     * Starts true; hide() sets it to false whether or not it started an animation.
     */
    Boolean closeByUser = true;

    public Boolean isOpened() {
        return this.isOpened;
    }

    public FrameLayout getHeaderLayout() {
        return this.headerLayout;
    }

    public FrameLayout getContentLayout() {
        return this.contentLayout;
    }

    public ExpandableLayoutItem(Context context) {
        super(context);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(final Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.view_expandable, this);
        headerLayout = (FrameLayout) view.findViewById(R.id.view_expandable_headerlayout);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        final int headerLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        final int contentLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
        contentLayout = (FrameLayout) view.findViewById(R.id.view_expandable_contentLayout);
        // Both attributes are required; if either is missing, inflation fails with
        // IllegalArgumentException.
        if (headerLayoutId == -1 || contentLayoutId == -1) {
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }
        // In the layout editor preview only the empty frames are shown, and duration stays null.
        if (!isInEditMode()) {
            // el_duration in milliseconds, defaulting to the platform's short animation time.
            duration = attributes.getInt(R.styleable.ExpandableLayout_el_duration, this.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
            View headerView = View.inflate(context, headerLayoutId, null);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            headerLayout.addView(headerView);
            // The tag is the fully qualified class name; ExpandableLayoutListView finds items with
            // findViewWithTag on this exact string.
            this.setTag(ExpandableLayoutItem.class.getName());
            View contentView = View.inflate(context, contentLayoutId, null);
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentLayout.addView(contentView);
            // The content starts GONE, which matches isOpened being false.
            contentLayout.setVisibility(View.GONE);
            headerLayout.setOnTouchListener(new HeaderTouchListener(this));
        }
    }


    private void expand(final View view) {

        isOpened = true;

        // Measured first to learn its full height, then set to height 0 and made visible, so the
        // animation grows from 0 to targetHeight.
        view.measure(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation(this, view, targetHeight);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }


    private void collapse(final View view) {
        isOpened = false;

        // Starts from the last measured height, so the content should already have been laid out.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new CollapseAnimation(this, view, initialHeight);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public void show() {
        // Ignored while an animation runs, e.g. a second tap during an expand does nothing.
        if (!isAnimationRunning) {
            expand(this.contentLayout);
            isAnimationRunning = true;

            // Posted after the same duration that the animation uses.
            new Handler().postDelayed(new ShowRunnable(this), duration);
        }
    }


    public void hide() {
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;

            new Handler().postDelayed(new HideRunnable(this), duration);
        }
        // Set even when the call was ignored because an animation was running.
        closeByUser = false;
    }

    public void hideNow() {
        // No animation and no isAnimationRunning check: height 0 and GONE take effect at once.
        this.contentLayout.getLayoutParams().height = 0;
        this.contentLayout.invalidate();
        this.contentLayout.setVisibility(View.GONE);

        isOpened = false;
    }

    public void showNow() {
        // Acts only when closed; WRAP_CONTENT lets the content take its natural height.
        if (!this.isOpened()) {
            this.contentLayout.setVisibility(View.VISIBLE);
            isOpened = true;
            this.contentLayout.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            this.contentLayout.invalidate();
        }
    }

    public Boolean getCloseByUser() {
        return closeByUser;
    }
}
