/*
 * Listens to the fly set started by CartFlyAnimator. It shows the flying view when the set starts,
 * and at the end hides it, clears the shared animation layer and calls the registered
 * AnimationCallback.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.animation.Animation;

final class FlyAnimationListener implements Animation.AnimationListener {
    final View targetView;
    FlyAnimationListener(View flyingView) {
        targetView = flyingView;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        targetView.setVisibility(View.GONE);
        CartFlyAnimator.animationLayer.removeAllViews();
        CartFlyAnimator.callback.onFinished();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        targetView.setVisibility(View.VISIBLE);
    }
}
