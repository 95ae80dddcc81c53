// Stand-in for the WeChat open SDK's WXMusicObject (Tencent, not served): a music card in a message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
    public String musicDataUrl;
}
