/*
 * A focusable popup that holds ActionItems stacked vertically on a white background and drops down
 * from an anchor view. Items must be added through addItemAction before show for them to appear in
 * the first layout.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A small menu of ActionItems shown under its anchor view, moved by the given offset.
 */
class ActionPopupWindow extends PopupWindow {
    private final LinearLayout items;
    private final Point offset;
    private final int gravity;
    private final int shift;

    ActionPopupWindow(Context context, Point offset, int gravity, int shift) {
        // The LinearLayout passed here becomes the content view, which is read back below as the
        // items container. The last argument makes the popup focusable.
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.items = (LinearLayout) getContentView();
        this.items.setOrientation(LinearLayout.VERTICAL);
        this.offset = offset;
        this.gravity = gravity;
        this.shift = shift;
        // Setting a background together with outside touchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    void addItemAction(ActionItem item) {
        items.addView(item);
    }

    void show(View anchor) {
        // The x offset is shift minus offset.x. With shift 20 and offset.x 50 the popup moves 30
        // px left, and offset.y moves it down.
        showAsDropDown(anchor, shift - offset.x, offset.y, gravity);
    }
}
