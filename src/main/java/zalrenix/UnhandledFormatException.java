package zalrenix;

/**
 * 音频处理器不支持输入的采样格式
 */
public class UnhandledFormatException extends Exception {
    public UnhandledFormatException(int sampleRate, int channelCount, int encoding) {
        super("Unhandled format: " + sampleRate + " Hz, " + channelCount + " channels in encoding " + encoding);
    }
}
