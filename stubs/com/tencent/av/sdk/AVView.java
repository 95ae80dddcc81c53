// Stand-in for the AV (live video) SDK (Tencent, not served): plain; no room, camera or live server.
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
    public int viewSizeType;
}
