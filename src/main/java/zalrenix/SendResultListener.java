package zalrenix;

/** The end of one shark request: return code, command, error code and the decoded reply (null when none). */
public interface SendResultListener {
    void onFinish(int retCode, int cmd, int errorCode, kcsdkint.SharkStruct struct);
}
