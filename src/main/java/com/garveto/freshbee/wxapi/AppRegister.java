/*
 * A broadcast receiver that, for every intent it receives, creates a WeChat API object and
 * registers the app's WeChat id with it.
 */
package com.garveto.freshbee.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // The API was created with a null app id, so the id is supplied only through this
        // registerApp call.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

    }
}
