/*
 * Dialog confirm handler that closes the income fragment's dialog and then asks that fragment to
 * send a withdrawal request.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;

class StoreInComeConfirmListener implements DialogInterface.OnClickListener {
    final StoreInComeFragment incomeFragment;

    StoreInComeConfirmListener(StoreInComeFragment storeInComeFragment) {
        incomeFragment = storeInComeFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        incomeFragment.dialog.dismiss();
        incomeFragment.requestWithdraw();
    }
}
