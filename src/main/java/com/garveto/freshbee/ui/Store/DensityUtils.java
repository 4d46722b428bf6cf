package com.garveto.freshbee.ui.Store;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
class DensityUtils {
    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
