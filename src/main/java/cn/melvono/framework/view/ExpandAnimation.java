/*
 * On each frame, the content view's layout height is set to a share of targetHeight and a new
 * layout is requested. The last frame switches it to WRAP_CONTENT, so later changes in the content
 * still resize it.
 */
package cn.melvono.framework.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows an {@link ExpandableLayoutItem}'s content from height 0 to targetHeight, then leaves it at
 * WRAP_CONTENT.
 */
class ExpandAnimation extends Animation {

    private final View view;
    private final int targetHeight;

    ExpandAnimation(ExpandableLayoutItem item, View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At a time of 0.5 with a targetHeight of 300, the height is 150.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
