package com.tencent.app.network;

import com.qq.taf.jce.JceStruct;

import java.io.Serializable;

/**
 * 网络应答：结果码、结果信息和解码后的业务应答。结果码为 0 视为成功。
 */
public class NetworkResponse implements Serializable {
    private static final long serialVersionUID = -4409323140524372870L;

    private final int mResultCode;
    private final String mResultMsg;
    private JceStruct mData;
    private boolean mChunked;

    public NetworkResponse(int resultCode, String resultMsg) {
        mResultCode = resultCode;
        mResultMsg = resultMsg;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    public boolean isSucceed() {
        return mResultCode == 0;
    }

    public JceStruct getData() {
        return mData;
    }

    public void setData(JceStruct data) {
        mData = data;
    }

    /**
     * 业务应答，即 {@link #getData()}
     */
    public JceStruct getBusiRsp() {
        return mData;
    }

    public boolean isChunked() {
        return mChunked;
    }

    public void setChunked(boolean chunked) {
        mChunked = chunked;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code:" + mResultCode + ", msg:" + mResultMsg
                + ", chunked:" + mChunked + "}";
    }
}
