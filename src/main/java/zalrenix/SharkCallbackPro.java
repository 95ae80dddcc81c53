package zalrenix;

/** The end of a raw shark request (reply bytes) and, for decoded requests, the decoded result. */
public interface SharkCallbackPro {
    void onFinish(int errorCode, int retCode, int delegateErrorCode, int costTime, byte[] rsp);

    void onResult(int retCode, int cmd, int errorCode, kcsdkint.cz rsp);
}
