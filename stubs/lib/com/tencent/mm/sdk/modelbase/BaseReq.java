/* Stand-in for the WeChat SDK's BaseReq (no registry serves the WeChat SDK): a request to WeChat. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** One of the ConstantsAPI command types. */
    public abstract int getType();
}
