/*
 * Carries caller-supplied business bytes under any service command and reports back through the
 * RequestCallback. The body cryptor is chosen by busiType. onFailed rewrites two groups of error
 * codes before passing them on, so callers see 563 or 606 instead of the server code in those
 * cases.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;

public class TransferRequest2 extends BaseRequest {
    byte[] busiData = null;
    int busiType = 0;

    public TransferRequest2(long uin, byte[] busiData, String serviceCmd,
                            boolean isSendFlagsEnabled, boolean sync, int busiType, int priority,
                            RetryInfo retryInfo, RequestCallback requestCallback) {
        super(uin);
        setSync(sync);
        setCommand(serviceCmd);
        setCallback(requestCallback);
        this.busiType = busiType;
        this.priority = priority;
        this.busiData = busiData;
        this.retryInfo = retryInfo;
        // Adds bits 0x10 and 0x80000 to the flags already present, e.g. flags 0 becomes 0x80010.
        if (isSendFlagsEnabled)
            this.flags = flags | 0x10 | 0x80000;
    }

    @Override
    byte[] getBusiData() {
        return busiData;
    }

    @Override
    void onResponse(QmfDownstream downstream) {
        try {
            if (callback != null) {
                // Success is always reported with code 0; an exception thrown by the callback is
                // caught and logged, not passed on.
                callback.onResponse(getUin(), 0, downstream, userData);
            }
        } catch (Exception e) {
            Logger7.error("TransferRequest", "Transfer request exception", e);
        }
    }

    @Override
    void onFailed(int err, String errMsg) {
        // The log shows the code as received, before any rewrite below.
        Logger7.error("TransferRequest", String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = " + err + ErrorMessages.getMessage(err));
        if (callback != null) {
            if (err == 2103) {
                // 命令映射未开启且使用短命令时, 改报563
                if (getCommand().startsWith("$") && !WnsCommandMap.getInstance().isEnabled()) {
                    err = 563;
                    Logger7.error("TransferRequest", "The server not support short command, pls uses long command!");
                }
            }

            if (err == 1920
                    || err == 1952
                    || err == 1950
                    || err == 1922) {
                // These four codes become 606 only when getAuthType() returns 193; for other auth
                // types they pass through unchanged.
                if (getAuthType() == 193) {
                    Logger7.error("TransferRequest", "wechat access token expired, wns error no = " + err + ", reset errorno = 606");
                    err = 606;
                }
            }

            // errMsg is passed on unchanged even when err was rewritten.
            callback.onError(getUin(), err, errMsg);
        }
    }

    @Override
    protected BaseCryptor createBody() {
        BaseCryptor body;

        // 0 and any unknown value send the body unencrypted; 2 always uses WloginCryptor.
        switch (busiType) {
            case 0:
                body = new PlainCryptor();
                break;

            case 1:
                // Any non-null access key, even an empty array, selects the fixed-key cryptor with
                // type 1; OAuthGetB2Request instead needs at least one byte.
                accessTicket = TicketManager.getAccessTicket(account.getId());
                if (accessTicket != null) {
                    if (accessTicket.getAccessKey() != null) {
                        body = new FixedKeyCryptor((byte) 1, accessTicket.getAccessKey());
                    } else {
                        body = new WloginCryptor();
                    }
                } else {
                    body = new WloginCryptor();
                }

                break;

            case 2:
                body = new WloginCryptor();
                break;

            case 3:
                // Looks the ticket up by getTicketOwner() rather than by the account id, and uses
                // its key with type 3.
                ticket = TicketManager.getTicket(getTicketOwner());
                if (ticket != null) {
                    if (ticket.getKey() != null) {
                        body = new FixedKeyCryptor((byte) 3, ticket.getKey());
                    } else {
                        body = new WloginCryptor();
                    }
                } else {
                    body = new WloginCryptor();
                }

                break;

            default:
                body = new PlainCryptor();
                break;
        }

        return body;
    }
}
