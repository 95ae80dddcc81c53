// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

public class AVEndpoint {
    public static class RequestViewListCompleteCallback {
        public void OnComplete(String[] identifiers, AVView[] views, int count, int result) { }
    }

    /** No room exists, so no view can be requested. */
    public static int requestViewList(String[] identifiers, AVView[] views, int count, RequestViewListCompleteCallback callback) {
        return AVError.AV_ERR_SERVICE_NOT_AVAILABLE;
    }
}
