// Stand-in for the crash-reporting SDK's entry point (Tencent, not served; the callers name it in zalrenix):
// it would install the Java/native crash handlers and upload reports; the stand-in keeps the setup and uploads nothing.
package zalrenix;

import android.content.Context;

public final class CrashSdk {
    private static volatile CrashHandleCallback handleCallback;
    private static volatile CrashUploadCallback uploadCallback;
    private static volatile CrashStrategy strategy;
    private static volatile String tombstonePath;
    private static volatile String userId;

    private CrashSdk() {
    }

    public static void init(Context context, CrashHandleCallback callback, CrashUploadCallback upload,
            boolean enableNative, CrashStrategy config) {
        handleCallback = callback;
        uploadCallback = upload;
        strategy = config;
    }

    public static void initTombstone(Context context, String path, boolean enable) {
        tombstonePath = enable ? path : null;
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
