package zalrenix;

/**
 * 标签负载的格式不受支持
 */
public class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(String msg) {
        super(msg);
    }
}
