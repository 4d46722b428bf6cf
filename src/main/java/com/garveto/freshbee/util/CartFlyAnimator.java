/*
 * Animates a small image flying from a tapped view to a cart view in the same window. startFly
 * stores the activity and cart view in static fields and creates the image. runFly adds a
 * full-window LinearLayout to the decor view, places the image at the start point by margins, and
 * plays a set of two translations toward the cart. FlyAnimationListener then hides the image,
 * empties the layer and calls the callback. Because all state is static, a second startFly
 * replaces activity, cartView and animationLayer for every fly that follows.
 */
package com.garveto.freshbee.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garveto.freshbee.R;

public abstract class CartFlyAnimator {
    private static Activity activity;
    private static View cartView;
    private static View flyingView;
    /**
     * Package-visible so FlyAnimationListener can read it; until setCallback has been called it is
     * null, and the end of a fly then throws NullPointerException.
     */
    static AnimationCallback callback;
    /**
     * The layer created by the latest runFly; FlyAnimationListener clears its children when the
     * fly ends.
     */
    static ViewGroup animationLayer;
    /**
     * Reads the default display's width in pixels through the activity's window manager.
     */
    public static final int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    /**
     * Positions the view inside the LinearLayout layer by left and top margins. Because the layer
     * fills the decor view, window coordinates map straight onto margins: a source at (120, 640)
     * gets leftMargin 120 and topMargin 640.
     */
    private static View placeView(ViewGroup animLayer,View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }
    /**
     * hostActivity must own the window that holds both views, because runFly builds its overlay on
     * that window's decor view.
     */
    public static void startFly(Activity hostActivity, View userView, View cartView) {
        activity = hostActivity;
        CartFlyAnimator.cartView = cartView;
        int[] src = new int[2];
        // Window coordinates of the tapped view's top-left corner, where the image starts.
        userView.getLocationInWindow(src);

        int[] startLoc = new int[]{src[0], src[1]};

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.ic_note);
        runFly(imageView, startLoc);
    }
    private static void runFly(View ball, int[] startLocation) {

        animationLayer = null;

        animationLayer = createAnimationLayer();
        // Added first and then given new params by placeView, which replace the defaults that
        // addView assigned.
        animationLayer.addView(ball);
        flyingView = placeView(animationLayer, ball, startLocation);

        int[] endLoc = new int[2];
        cartView.getLocationInWindow(endLoc);

        getScreenWidth(activity);

        // Vertical distance from the image's start to the cart's top edge; a negative value moves
        // the image up.
        int endY = endLoc[1] - startLocation[1];

        // Horizontal distance to the middle of the cart view
        int deltaX = endLoc[0] - startLocation[0];
        // With a start x of 120, a cart at x 900 and a cart width of 80, deltaX is 780 + 40 = 820;
        // the image's own width is not subtracted, so its left edge ends at the cart's middle.
        deltaX += (cartView.getWidth()/2);
        TranslateAnimation translateX = new TranslateAnimation(0, deltaX, 0, 0);
        // A constant horizontal speed combined with an accelerating vertical move traces a curved
        // path.
        translateX.setInterpolator(new LinearInterpolator());
        translateX.setRepeatCount(0);
        translateX.setFillAfter(true);

        TranslateAnimation translateY = new TranslateAnimation(0, 0, 0, endY);
        translateY.setInterpolator(new AccelerateInterpolator());
        translateY.setRepeatCount(0);
        translateX.setFillAfter(true);

        ScaleAnimation scale = new ScaleAnimation(1.f, 0.3f, 1.f, 0.3f);
        scale.setInterpolator(new AccelerateInterpolator());
        scale.setRepeatCount(0);
        scale.setFillAfter(true);
        scale.setDuration(300);

        // false lets each child keep its own interpolator; setDuration on the set gives both
        // translations 800 ms.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateY);
        set.addAnimation(translateX);
        set.setDuration(800);

        flyingView.startAnimation(set);

        // The set starts only on the next drawn frame, so this listener is in place before
        // onAnimationStart fires.
        set.setAnimationListener(new FlyAnimationListener(ball));


    }
    public static void setCallback(AnimationCallback animationCallback){
        callback = animationCallback;
    }




    /**
     * Builds the overlay a fly runs in: a transparent LinearLayout matching the decor view's size
     * and added as its child, so the image draws above the window's other views.
     */
    private static ViewGroup createAnimationLayer() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

}
