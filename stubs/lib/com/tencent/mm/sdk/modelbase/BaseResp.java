/* Stand-in for the WeChat SDK's BaseResp (no registry serves the WeChat SDK): WeChat's answer to a request. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** Result codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String errStr;

    /** The ConstantsAPI command type of the request answered. */
    public abstract int getType();
}
