package zalrenix;

import java.io.Closeable;

/**
 * IO 工具
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * 关闭，忽略 null 和异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public static void closeSilently(Closeable closeable) {
        closeQuietly(closeable);
    }
}
