// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

public class AVRoomMulti extends AVRoom {
    public interface Delegate {
        void onEnterRoomComplete(int result);
        void onExitRoomComplete(int result);
        void onEndpointsUpdateInfo(int eventId, String[] identifiers);
        void OnPrivilegeDiffNotify(int privilege);
        void OnSemiAutoRecvCameraVideo(String[] identifiers);
    }

    public static class EnterRoomParam {
        public int appRoomId;
        public long authBits;
        public String avControlRole;
        public int audioCategory;
        public int videoRecvMode;
        public boolean autoCreateRoom;
    }

    public AVEndpoint getEndpointById(String identifier) { return null; }
}
