package zalrenix;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 下载异常对应的错误码
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * 按异常类型给出错误码；null 或未知类型返回 defaultCode
     */
    public static int getErrorCode(Throwable error, int defaultCode) {
        if (error == null) {
            return defaultCode;
        }
        if (error instanceof UnknownHostException) {
            return -2;
        }
        if (error instanceof SocketTimeoutException || error instanceof InterruptedIOException) {
            return -3;
        }
        if (error instanceof SocketException) {
            return -4;
        }
        if (error instanceof FileNotFoundException) {
            return -5;
        }
        if (error instanceof IOException) {
            return -6;
        }
        if (error instanceof OutOfMemoryError) {
            return -7;
        }
        return defaultCode;
    }
}
