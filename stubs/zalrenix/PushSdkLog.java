// Stand-in for the Huawei push SDK's log hook (outside SDK, not served): the app installs a callback that receives the SDK's log lines; the stand-in SDK logs nothing.
package zalrenix;

public final class PushSdkLog {
    public interface Callback {
        void logV(String tag, String message);

        void logD(String tag, String message);

        void logI(String tag, String message);

        void logW(String tag, String message);

        void logE(String tag, String message);
    }

    private static volatile Callback callback;

    public static void setCallback(Callback cb) {
        callback = cb;
    }
}
