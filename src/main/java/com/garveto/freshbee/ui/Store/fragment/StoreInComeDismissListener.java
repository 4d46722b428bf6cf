/*
 * Dialog button handler that only closes the income fragment's dialog, so no withdrawal request is
 * sent.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;

class StoreInComeDismissListener implements DialogInterface.OnClickListener {
    final StoreInComeFragment incomeFragment;

    StoreInComeDismissListener(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        incomeFragment.dialog.dismiss();
    }
}
