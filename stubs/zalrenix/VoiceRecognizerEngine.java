// Stand-in for the WeChat voice recognition SDK's engine (Tencent, not served; the callers name it in zalrenix): the
// SDK recognizes through its native library (libWXVoice), which is not present, so init, start and feed answer with
// an error and the listener hears only the error; settings are kept.
package zalrenix;

import android.content.Context;

public class VoiceRecognizerEngine {
    /** Returned when the recognition library is missing. */
    public static final int ERROR_NO_ENGINE = -1;

    private static final VoiceRecognizerEngine INSTANCE = new VoiceRecognizerEngine();

    private VoiceRecognizeListener listener;
    private int gain = 1;
    private int silenceTimeoutMs;
    private boolean vadEnabled;
    private boolean punctuationEnabled;

    public static VoiceRecognizerEngine getInstance() {
        return INSTANCE;
    }

    public void setRecognizeListener(VoiceRecognizeListener listener) {
        this.listener = listener;
    }

    public void setSilenceTimeoutMs(int silenceTimeoutMs) {
        this.silenceTimeoutMs = silenceTimeoutMs;
    }

    public void setVadEnabled(boolean enabled) {
        this.vadEnabled = enabled;
    }

    public void setPunctuationEnabled(boolean enabled) {
        this.punctuationEnabled = enabled;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int init(Context context, String resourcePath) {
        return ERROR_NO_ENGINE;
    }

    public int start() {
        VoiceRecognizeListener l = listener;
        if (l != null) {
            l.onError(ERROR_NO_ENGINE);
        }
        return ERROR_NO_ENGINE;
    }

    public int feed(byte[] data, int offset, int length, boolean last) {
        return ERROR_NO_ENGINE;
    }

    public int stop() {
        return 0;
    }

    public void release() {
        listener = null;
    }
}
