/*
 * Dialog button handler that closes the fragment's dialog and then starts a phone call to the
 * order's phone number, using an ACTION_CALL intent built from a tel: URI.
 */
package com.garveto.freshbee.ui.Store.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garveto.freshbee.info.MerchantOrderInfo;

class MerchantOrderCallClickListener implements DialogInterface.OnClickListener {
    final MerchantOrderFragment orderFragment;
    final MerchantOrderInfo info;

    MerchantOrderCallClickListener(MerchantOrderFragment merchantOrderFragment, MerchantOrderInfo merchantOrderInfo) {
        orderFragment = merchantOrderFragment;
        info = merchantOrderInfo;
    }

    public void onClick(DialogInterface dialog, int which) {
        orderFragment.dialog.dismiss();
        // ACTION_CALL dials at once rather than opening the dialer, so the app needs the
        // call-phone permission.
        orderFragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + info.getPhone())));
    }
}
