// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

/** Camera control of the AV engine; no camera is opened, so every camera call fails. */
public class AVVideoCtrl {
    public static class VideoFrame {
        public byte[] data;
        public int dataLen;
        public int width;
        public int height;
        public int rotate;
        public int videoFormat;
        public String identifier;
    }

    public static class EnableCameraCompleteCallback {
        protected void onComplete(boolean success, int result) { }
    }

    public static class EnableExternalCaptureCompleteCallback {
        protected void onComplete(boolean success, int result) { }
    }

    public static class SwitchCameraCompleteCallback {
        protected void onComplete(int cameraId, int result) { }
    }

    public static class CameraPreviewChangeCallback {
        public void onCameraPreviewChangeCallback(int cameraId) { }
    }

    public interface AfterPreviewListener {
        void onFrameReceive(VideoFrame frame);
    }

    public int enableCamera(int cameraId, boolean enable, EnableCameraCompleteCallback callback) { return AVError.AV_ERR_SERVICE_NOT_AVAILABLE; }
    public int enableExternalCapture(boolean enable, EnableExternalCaptureCompleteCallback callback) { return AVError.AV_ERR_SERVICE_NOT_AVAILABLE; }
    public int switchCamera(int cameraId, SwitchCameraCompleteCallback callback) { return AVError.AV_ERR_SERVICE_NOT_AVAILABLE; }
    public int fillExternalCaptureFrame(byte[] data, int length, int width, int height, int format, int rotate, int srcType) { return AVError.AV_ERR_SERVICE_NOT_AVAILABLE; }
    public void setAfterPreviewListener(AfterPreviewListener listener) { }
    public void setCameraPreviewChangeCallback(CameraPreviewChangeCallback callback) { }
    public void setRotation(int rotation) { }
    public Object getCamera() { return null; }
    public Object getCameraPara() { return null; }
}
