// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

/** What the stand-in answers: AV_OK for the context and its room, no service for camera, video views and streams. */
public final class AVError {
    public static final int AV_OK = 0;
    public static final int AV_ERR_SERVICE_NOT_AVAILABLE = 1101;

    private AVError() { }
}
