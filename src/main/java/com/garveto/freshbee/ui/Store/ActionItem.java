package com.garveto.freshbee.ui.Store;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * One entry of an ActionPopupWindow: a coloured text that runs its listener when tapped.
 */
class ActionItem extends TextView {
    ActionItem(Context context, String title, int color, View.OnClickListener listener) {
        super(context);
        setText(title);
        setTextColor(color);
        int padding = DensityUtils.dp2px(context, 12);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(listener);
    }
}
