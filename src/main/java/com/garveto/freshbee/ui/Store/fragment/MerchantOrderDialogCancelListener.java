/*
 * Dialog button handler that only closes the fragment's shared dialog and does nothing else, the
 * same as MerchantOrderDismissListener.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;

class MerchantOrderDialogCancelListener implements DialogInterface.OnClickListener {
    final MerchantOrderFragment orderFragment;

    MerchantOrderDialogCancelListener(MerchantOrderFragment merchantOrderFragment) {
        orderFragment = merchantOrderFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        orderFragment.dialog.dismiss();
    }
}
