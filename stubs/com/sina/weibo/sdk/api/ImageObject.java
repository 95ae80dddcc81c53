// Stand-in for the Weibo SDK's ImageObject (Sina, not served): the image of a post.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String imagePath;
}
