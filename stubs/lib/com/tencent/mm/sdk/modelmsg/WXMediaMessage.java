/* Stand-in for the WeChat SDK's WXMediaMessage (no registry serves the WeChat SDK): a message to share. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
    }
}
