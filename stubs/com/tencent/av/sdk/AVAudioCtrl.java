// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.sdk;

public class AVAudioCtrl {
    public static class AudioFrame {
        public byte[] data = new byte[0];
        public int dataLen;
        public int channelNum;
        public int sampleRate;
    }

    public static class RegistAudioDataCompleteCallback {
        public int onComplete(AudioFrame frame, int sourceType) { return 0; }
    }

    public int registAudioDataCallback(int sourceType, RegistAudioDataCompleteCallback callback) { return AVError.AV_ERR_SERVICE_NOT_AVAILABLE; }
    public int unregistAudioDataCallback(int sourceType) { return AVError.AV_OK; }
    public int setAudioDataVolume(int sourceType, float volume) { return AVError.AV_OK; }
    public boolean enableMic(boolean enable) { return false; }
    public boolean enableSpeaker(boolean enable) { return false; }
    public void setAudioOutputMode(int mode) { }
    public void setVolume(int volume) { }
}
