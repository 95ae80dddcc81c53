// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

public class AVView {
    public int videoSrcType;
    public int viewSizeType;
}
