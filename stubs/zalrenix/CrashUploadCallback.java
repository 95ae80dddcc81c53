// Stand-in for the crash-reporting SDK's upload callback (Tencent, not served; the callers name it in zalrenix).
package zalrenix;

public interface CrashUploadCallback {
    void onUploadStart(int status);

    void onUploadEnd(int uploadRet, int status, long mdSize, long logSize, boolean status43Exists, String mdPath);
}
