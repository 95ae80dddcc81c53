// Stand-in for the AV (live video) SDK (Tencent, not served): plain; no room, camera or live server.
package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import com.tencent.av.opengl.GraphicRendererMgr;

/** The AV engine. No AV service exists: start reports AV_ERR_SERVICE_NOT_AVAILABLE and no room is entered. */
public class AVContext {
    public static class Config {
        public String identifier;
        public String accountType;
        public String appIdAt3rd;
        public int sdkAppId;
    }

    public interface StartCallback {
        void OnComplete(int result);
    }

    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private final Config config;

    private AVContext(Config config) { this.config = config; }

    public static AVContext createInstance(Context context, Config config) {
        return context == null || config == null ? null : new AVContext(config);
    }

    public int start(StartCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.OnComplete(AVError.AV_ERR_SERVICE_NOT_AVAILABLE));
        }
        return AVError.AV_OK;
    }

    public int enterRoom(int relationType, AVRoomMulti.Delegate delegate, AVRoomMulti.EnterRoomParam param) {
        return AVError.AV_ERR_SERVICE_NOT_AVAILABLE;
    }

    public int exitRoom() { return AVError.AV_OK; }

    public AVRoom getRoom() { return null; }

    public AVAudioCtrl getAudioCtrl() { return audioCtrl; }

    public AVVideoCtrl getVideoCtrl() { return videoCtrl; }

    public void setRenderMgrAndHolder(GraphicRendererMgr mgr, SurfaceHolder holder) { }

    public void destroy() { }
}
