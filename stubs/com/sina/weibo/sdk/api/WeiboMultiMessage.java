// Stand-in for the Weibo SDK's WeiboMultiMessage (Sina, not served): a post to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
