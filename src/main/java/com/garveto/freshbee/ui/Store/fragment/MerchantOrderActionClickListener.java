/*
 * Dialog button handler that closes the fragment's shared dialog and then acts on the order by its
 * status: status 2 goes to shipOrder, status 4 goes to confirmOrder, and any other status only
 * closes the dialog.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;

import com.garveto.freshbee.info.MerchantOrderInfo;

class MerchantOrderActionClickListener implements DialogInterface.OnClickListener {
    final MerchantOrderFragment orderFragment;
    final MerchantOrderInfo info;

    MerchantOrderActionClickListener(MerchantOrderFragment merchantOrderFragment, MerchantOrderInfo merchantOrderInfo) {
        orderFragment = merchantOrderFragment;
        info = merchantOrderInfo;
    }

    public void onClick(DialogInterface dialog, int which) {
        orderFragment.dialog.dismiss();
        if (info.getStatus() == 2) {
            orderFragment.shipOrder(info);
        } else if (info.getStatus() == 4) {
            orderFragment.confirmOrder(info);
        }
    }
}
