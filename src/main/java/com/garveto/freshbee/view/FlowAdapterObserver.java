/*
 * On each adapter data change, finds the adapter position whose item equals the child view at the
 * flow's current buffer index. It records that position as the current adapter index and then asks
 * the flow to reset focus.
 */
package com.garveto.freshbee.view;

import android.database.DataSetObserver;
import android.view.View;

class FlowAdapterObserver extends DataSetObserver {

    final ViewFlow flow;

    FlowAdapterObserver(ViewFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onChanged() {
        View view = flow.getChildAt(flow.mCurrentBufferIndex);
        if (view != null) {
            // The scan goes in order and stops at the first match. If there is no match or no
            // child view, the old index is kept.
            for (int index = 0; index < flow.mAdapter.getCount(); index++) {
                if (view.equals(flow.mAdapter.getItem(index))) {
                    flow.mCurrentAdapterIndex = index;
                    break;
                }
            }
        }
        // Runs whether or not a match was found.
        flow.resetFocus();
    }

    @Override
    public void onInvalidated() {
    }
}
