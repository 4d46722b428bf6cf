/*
 * Dialog button handler that closes the fragment's shared dialog without acting on any order, so
 * the list and the server are left untouched.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;

class MerchantOrderDismissListener implements DialogInterface.OnClickListener {
    final MerchantOrderFragment orderFragment;

    MerchantOrderDismissListener(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        orderFragment.dialog.dismiss();
    }
}
