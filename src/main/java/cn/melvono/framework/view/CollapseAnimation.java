/*
 * On each animation frame, the content view's layout height is set from the interpolated time and
 * a new layout is requested. On the final frame the view is set GONE instead.
 */
package cn.melvono.framework.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks an {@link ExpandableLayoutItem}'s content from initialHeight to 0, then hides it.
 */
class CollapseAnimation extends Animation {

    private final View view;
    private final int initialHeight;

    CollapseAnimation(ExpandableLayoutItem item, View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // With an initialHeight of 200 and a time of 0.25, the height becomes 200 − 50 = 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that the view's bounds change during the run.
        return true;
    }
}
