/* Stand-in for the WeChat SDK's IWXAPI (no registry serves the WeChat SDK); see WXAPIFactory. */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The API level of the installed WeChat, 0 when there is none. */
    int getWXAppSupportAPI();

    /** Asks WeChat to handle the request; false when it was not sent. */
    boolean sendReq(BaseReq req);

    /** Hands an answer carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
