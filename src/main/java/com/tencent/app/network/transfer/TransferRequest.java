/*
 * Describes one outgoing request: a command, a READ or WRITE type, the request struct handed to
 * the base class and the class its reply is decoded into. The constructor snapshots the current
 * account's uid and anonymous flag, so the request stays tied to the account that was active when
 * it was built. Timeout, priority and the without-uid flag stay mutable until a transport reads
 * them.
 */
package com.tencent.app.network.transfer;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.network.NetworkRequest;

import zalrenix.WupCodec;
import zalrenix.AppConfig;
import zalrenix.AppContext;

/**
 * 应用网络请求中介的封装，具体实现见 com.tencent.app.network.transfer.wns 包
 */
public class TransferRequest extends NetworkRequest {
    private static final long serialVersionUID = 87878264779191L;

    /**
     * 最低优先级
     */
    public static final int DEFAULT_PRIORITY = 0;
    /**
     * 默认超时时间
     */
    public static final int DEFAULT_TIMEOUT = 60000;

    public enum Type {
        /**
         * 读取
         */
        READ,
        /**
         * 操作
         */
        WRITE
    }

    /**
     * Null when no account is signed in; WnsTransferAgent then refuses the send with code -52
     * unless mTransferWithoutUid is set.
     */
    private final String mUid;
    private final String mCmd;
    private final boolean mAnonymous;
    private final Type mType;
    private int mTimeout = DEFAULT_TIMEOUT;
    private int mPriority = DEFAULT_PRIORITY;
    private final Class<? extends JceStruct> mRspClass;
    private boolean mTransferWithoutUid;

    public TransferRequest(String cmd, Type type, JceStruct req, Class<? extends JceStruct> rspCls) {
        super(req);

        mCmd = cmd;
        mType = type;
        mRspClass = rspCls;

        // The account is read at construction, not at send time.
        AppAccount account = AppContext.getInstance().createAccountManager().getCurrentAccount();
        if (account != null) {
            mUid = account.getId();
            // Anonymous only when the account type equals "anonymous"; TextUtils.equals tolerates
            // a null type.
            mAnonymous = TextUtils.equals("anonymous", account.getType());
        } else {
            mUid = null;
            mAnonymous = false;
        }
    }

    public static String getCmdPrefix() {
        return AppConfig.getInstance().getWns().getCmdPrefix();
    }

    public String getUid() {
        return mUid;
    }

    public String getCmd() {
        // A null or empty cmd gives null instead of the bare prefix; otherwise the prefix, fetched
        // anew on each call, is prepended, so prefix "P" and cmd "x" give "Px".
        return TextUtils.isEmpty(mCmd) ? null : (getCmdPrefix() + mCmd);
    }

    public Class<? extends JceStruct> getResponseType() {
        return mRspClass;
    }

    public Type getType() {
        return mType;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public boolean isTransferWithoutUid() {
        return mTransferWithoutUid;
    }

    public void setTransferWithoutUid(boolean enabled) {
        mTransferWithoutUid = enabled;
    }

    /**
     * 获取网络超时时长
     *
     * @return 单位毫秒
     */
    public int getTimeout() {
        return mTimeout;
    }

    /**
     * 设置网络超时时长，默认为 {@link #DEFAULT_TIMEOUT}
     *
     * @param timeoutMillis 单位毫秒
     */
    public void setTimeout(int timeoutMillis) {
        mTimeout = timeoutMillis;
    }

    /**
     * 获取传输优先级
     *
     * @return 默认为 {@link #DEFAULT_PRIORITY}
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * 设置传输优先级
     *
     * @param priority 传输优先级
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * Body bytes come from getData() through WupCodec; decodeResult is the reverse for reply
     * bytes.
     */
    public byte[] encodeData() {
        return WupCodec.encode(getData());
    }

    public JceStruct decodeResult(Class<? extends JceStruct> cls, byte[] buff) {
        return WupCodec.decode(cls, buff);
    }

    @Override
    public boolean isRetryEnabled() {
        // READ requests are always retry-enabled; WRITE requests only when the base class allows
        // retry.
        return super.isRetryEnabled() || (mType == Type.READ);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("TransferRequest{")
                .append("id:").append(getId())
                .append(", uid:").append(getUid())
                .append(", cmd:").append(getCmd())
                .append(", typ:").append(getType())
                .append(", timeout:").append(getTimeout())
                .append(", retryEnabled:").append(isRetryEnabled())
                .append(", retryCount:").append(getRetryCount())
                .append(", chunkEnabled:").append(isChunkEnabled())
                .append("}");
        return builder.toString();
    }
}
