package com.tencent.app.network.transfer;

import com.tencent.app.network.NetworkResponse;

/**
 * 通道传输的应答；分块传输时标记是否为最后一块。
 */
public abstract class TransferResponse extends NetworkResponse {
    private static final long serialVersionUID = 7000321495330236120L;

    private boolean mChunkEOF = true;

    public TransferResponse(int resultCode, String resultMsg) {
        super(resultCode, resultMsg);
    }

    public boolean isChunkEOF() {
        return mChunkEOF;
    }

    public void setChunkEOF(boolean chunkEOF) {
        mChunkEOF = chunkEOF;
    }
}
