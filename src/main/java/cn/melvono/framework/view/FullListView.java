/*
 * A ListView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling itself. Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can
 * hold, since its top two bits carry the mode, and AT_MOST lets the list add up every row.
 */
package cn.melvono.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开最大模式的ListView View
 */
public class FullListView extends ListView {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
