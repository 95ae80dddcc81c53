/*
 * Carries the outcome of one registration step. WtLoginManager.onRegResult copies its callback
 * arguments into the fields one for one: cmdCookie goes to the ValueHolder value, result to
 * status, cmdId to resultType, failedPhase to ret and the two texts to userAccount and extraInfo.
 * There action is set to 0, while onRegError sets only action, to the failed cmdId. WtRegisterTask
 * sets only the value when a helper call fails at once.
 */
package zalrenix;

public class WtRegisterResult extends ValueHolder {

    /**
     * This is 0 on a normal callback and the command id on an error.
     */
    private int action;
    private int resultType;
    private int status;
    private String errMsg;
    /**
     * Holds the phase that failed, as the callback reports it.
     */
    private int ret;
    private int retCode;
    private long timestamp;
    /**
     * Holds the token bytes from the callback.
     */
    private byte[] sig;
    private String userAccount;
    private String extraInfo;
    private byte[] verifyImage;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public byte[] getSig() {
        return sig;
    }

    public void setSig(byte[] sig) {
        this.sig = sig;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public byte[] getVerifyImage() {
        return verifyImage;
    }

    public void setVerifyImage(byte[] verifyImage) {
        this.verifyImage = verifyImage;
    }
}
