// Stand-in for the WeChat open SDK's WXImageObject (Tencent, not served): an image in a message.
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
