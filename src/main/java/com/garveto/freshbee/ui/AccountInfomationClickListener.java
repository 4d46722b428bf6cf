/*
 * Closes the dialog currently held by DialogHelper, then asks the account information activity to
 * open the camera, each time the view is clicked.
 */
package com.garveto.freshbee.ui;

import android.view.View;

import com.garveto.freshbee.util.DialogHelper;

class AccountInfomationClickListener implements View.OnClickListener {
    final AccountInfomationActivity activity;

    AccountInfomationClickListener(AccountInfomationActivity accountInfomationActivity) {
        activity = accountInfomationActivity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissDialog();
        activity.openCamera();
    }
}
