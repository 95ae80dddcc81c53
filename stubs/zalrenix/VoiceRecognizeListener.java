// Stand-in for the WeChat voice recognition SDK's listener (Tencent, not served; the callers name it in zalrenix):
// what the engine reports while it records and recognizes.
package zalrenix;

import com.qq.wx.voice.data.recognizer.VoiceRecordState;

public interface VoiceRecognizeListener {
    void onRecognizeResult(VoiceRecognizeResult result);

    void onError(int errCode);

    void onAudioPower(int audioPower);

    void onVoiceRecordState(VoiceRecordState state);
}
