/*
 * Carries the outcome of a login. The value from ValueHolder holds the result code, next to the
 * ticket, account info, picture data for verification and a message. WtLoginManager fills it in on
 * helper callbacks and on errors; WtLoginTask fills only the value when a call fails at once.
 */
package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;

public class WtLoginResult extends ValueHolder {
    private A2Ticket ticket;
    private AccountInfo accountInfo;
    private byte[] verifyCodeImage;
    private String errMsg;
    private String extra;

    public A2Ticket getTicket() {
        return ticket;
    }

    public void setTicket(A2Ticket ticket) {
        this.ticket = ticket;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public byte[] getVerifyCodeImage() {
        return verifyCodeImage;
    }

    public void setVerifyCodeImage(byte[] verifyCodeImage) {
        this.verifyCodeImage = verifyCodeImage;
    }

    public String getExtra() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        // Picture data is shown only as YES or N/A, not as bytes, and errCode comes from
        // getValue().
        return new StringBuilder()
                .append("WtLoginResult [a2Ticket=")
                .append(ticket)
                .append(", accountInfo=")
                .append(accountInfo).append(", verifyCodeImage=").append(verifyCodeImage != null ? "YES" : "N/A")
                .append(", extra=").append(extra).append(", errCode=").append(getValue()).append(", errMsg=").append(errMsg).append("]").toString();
    }
}
