/*
 * Carries the outcome of a state-pass step. WtLoginManager.onVerifyResult fills it in, with result
 * as the ValueHolder value and statePassSubCmd as the action. ret and verifyCodes have setters but
 * no getters here.
 */
package zalrenix;

import java.util.Arrays;

public class WtStatePassResult extends ValueHolder {
    private int action;
    private String userAccount;
    private byte[] appName;
    private byte[] errMsg;
    private long ret;
    private byte[][] verifyCodes;

    @Override
    public String toString() {
        // appName is printed as a list of byte values. errMsg is decoded with the platform default
        // charset.
        return new StringBuilder()
                .append("WtStatePassResult [action=")
                .append(action)
                .append(", userAccount=")
                .append(userAccount).append(", appName=")
                .append(Arrays.toString(appName)).append(", errMsg=")
                .append(errMsg == null ? "" : new String(errMsg))
                .append(", ret=").append(this.getValue())
                .append("]").toString();
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public byte[] getAppName() {
        return appName;
    }

    public void setAppName(byte[] appName) {
        this.appName = appName;
    }

    public byte[] getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(byte[] errMsg) {
        this.errMsg = errMsg;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

    public void setVerifyCodes(byte[][] verifyCodes) {
        this.verifyCodes = verifyCodes;
    }
}
