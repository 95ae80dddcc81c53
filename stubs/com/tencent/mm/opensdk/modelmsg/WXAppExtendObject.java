// Stand-in for the WeChat open SDK's WXAppExtendObject (Tencent, not served): app data in a message.
package com.tencent.mm.opensdk.modelmsg;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
