/*
 * Click handler that takes the user back to MainActivity and then stores 0 under the actionType
 * preference.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.app.Activity;
import android.view.View;

import cn.melvono.framework.manager.AppManager;
import cn.melvono.framework.util.PrefsHelper;

import com.garveto.freshbee.ui.MainActivity;

class StoreOrderMainClickListener implements View.OnClickListener {
    final StoreOrderFragment orderFragment;

    StoreOrderMainClickListener(StoreOrderFragment storeOrderFragment) {
        orderFragment = storeOrderFragment;
    }

    public void onClick(View view) {
        Activity activity;
        // finish activities from the top of the stack until MainActivity is reached
        do {
            activity = AppManager.getInstance().currentActivity();
            // Each pass reads the top activity again, so after one is finished the next one down
            // is checked.
            if (!(activity instanceof MainActivity)) {
                AppManager.getInstance().finishActivity(activity);
                continue;
            }
        } while (!(activity instanceof MainActivity));
        // The preference is written only after the loop has reached MainActivity.
        PrefsHelper.getInstance(orderFragment.activity).putInt("actionType", 0);
    }
}
