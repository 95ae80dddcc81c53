// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no
// audio, video, camera or live server.
package com.tencent.av.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import com.tencent.av.opengl.GraphicRendererMgr;

/**
 * The AV engine. Starting and entering a room succeed on the main thread; the room carries no audio or video (no
 * endpoint ever sends any), so a viewer sees the room without its stream.
 */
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

    private final Handler main = new Handler(Looper.getMainLooper());
    private AVRoomMulti room;
    private AVRoomMulti.Delegate delegate;

    public int start(StartCallback callback) {
        if (callback != null) {
            main.post(() -> callback.OnComplete(AVError.AV_OK));
        }
        return AVError.AV_OK;
    }

    public int enterRoom(int relationType, AVRoomMulti.Delegate delegate, AVRoomMulti.EnterRoomParam param) {
        this.delegate = delegate;
        room = new AVRoomMulti();
        main.post(() -> delegate.onEnterRoomComplete(AVError.AV_OK));
        return AVError.AV_OK;
    }

    public int exitRoom() {
        AVRoomMulti.Delegate left = delegate;
        room = null;
        delegate = null;
        if (left != null) {
            main.post(() -> left.onExitRoomComplete(AVError.AV_OK));
        }
        return AVError.AV_OK;
    }

    public AVRoom getRoom() { return room; }

    public AVAudioCtrl getAudioCtrl() { return audioCtrl; }

    public AVVideoCtrl getVideoCtrl() { return videoCtrl; }

    public void setRenderMgrAndHolder(GraphicRendererMgr mgr, SurfaceHolder holder) { }

    public void destroy() { }
}
