/*
 * A ViewPager whose interception of touch events can be turned off. While setNoFocus(true) is in
 * force, onInterceptTouchEvent returns false, so child views keep every gesture; otherwise the
 * ViewPager's own logic decides.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止拦截触摸事件的ViewPager
 */
public class APSTSViewPager extends ViewPager {

    private boolean mNoFocus = false;

    public APSTSViewPager(Context context) {
        this(context, null);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mNoFocus){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setNoFocus(boolean isNoFocus){
        mNoFocus = isNoFocus;
    }
}
