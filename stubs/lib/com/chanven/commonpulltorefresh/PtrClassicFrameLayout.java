/*
 * Stand-in for the pull-to-refresh library's PtrClassicFrameLayout (no registry serves
 * com.chanven.commonpulltorefresh): a PtrFrameLayout that comes with a text header showing the
 * pull's state.
 */
package com.chanven.commonpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The header is one line of text; the library's classic header also shows an arrow, a
        // progress indicator and the last update time.
        ClassicHeader header = new ClassicHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /** One line of text: pull, release, refreshing, done. */
    private static class ClassicHeader extends TextView implements PtrUIHandler {

        ClassicHeader(Context context) {
            super(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setGravity(Gravity.CENTER);
            setText("下拉刷新");
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int refreshOffset) {
            if (isUnderTouch) {
                setText(offset >= refreshOffset ? "释放立即刷新" : "下拉刷新");
            }
        }
    }
}
