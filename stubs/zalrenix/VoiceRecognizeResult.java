// Stand-in for the WeChat voice recognition SDK's result (Tencent, not served; the callers name it in zalrenix): the
// text recognized so far, where it lies in the fed audio (seconds, as the engine counts them) and whether it is final.
package zalrenix;

public class VoiceRecognizeResult {
    public String text;
    public double startTimeMs;
    public double endTimeMs;
    public boolean finished;
    public boolean sentenceEnd;
}
