/*
 * Shows the save button and the open layout together when the toggle turns on, and removes both
 * when it turns off.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.VisibilityListener;

class PostageSettingsVisibilityListener implements VisibilityListener {

    final PostageSettingsActivity activity;

    PostageSettingsVisibilityListener(PostageSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            activity.saveButton.setVisibility(View.VISIBLE);
            activity.openLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden views take no space in the layout.
            activity.saveButton.setVisibility(View.GONE);
            activity.openLayout.setVisibility(View.GONE);
        }
    }
}
