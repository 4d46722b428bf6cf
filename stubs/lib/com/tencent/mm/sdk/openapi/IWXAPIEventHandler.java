/* Stand-in for the WeChat SDK's IWXAPIEventHandler (no registry serves the WeChat SDK). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Gets the requests and answers that IWXAPI.handleIntent finds in an intent. */
public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
