/*
 * A global layout listener that, on a layout pass, unregisters the flow's orientation listener and
 * then restores the selection to the stored current adapter index.
 */
package com.garveto.freshbee.view;

import android.view.ViewTreeObserver;

class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ViewFlow flow;

    ViewFlowLayoutListener(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onGlobalLayout() {
        //don't listen for future layouts
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(flow.orientationChangeListener);

        // Reapplies the adapter index that was kept, so the flow shows the same item after the new
        // layout.
        flow.setSelection(flow.mCurrentAdapterIndex);
    }
}
