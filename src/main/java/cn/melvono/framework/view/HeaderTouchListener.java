package cn.melvono.framework.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user close an open {@link ExpandableLayoutItem} by tapping its header. While the item
 * is closed the touch is left to the list, whose item click opens it.
 */
class HeaderTouchListener implements View.OnTouchListener {

    private final ExpandableLayoutItem item;

    HeaderTouchListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!item.isOpened()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            item.hide();
            // Set after hide, which clears it, so scrolling does not open the item again.
            item.closeByUser = true;
        }
        return true;
    }
}
