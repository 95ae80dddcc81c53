// Stand-in for the WeChat open SDK's WXWebpageObject (Tencent, not served): a web page in a message.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
