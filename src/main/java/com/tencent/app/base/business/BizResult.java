package com.tencent.app.base.business;

import com.tencent.component.utils.Pack;

/**
 * 业务结果：任务 id、是否成功、结果码、结果信息和数据；其余内容按键放在包里。
 */
public class BizResult extends Pack<String> {
    private static final long serialVersionUID = -2714598035329104418L;

    private final int mId;
    private boolean mSucceed;
    private int mResultCode;
    private String mResultMsg;
    private Object mData;

    public BizResult(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public boolean isSucceed() { return mSucceed; }

    public boolean getSucceed() {
        return mSucceed;
    }

    public void setSucceed(boolean succeed) {
        mSucceed = succeed;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public String getResultMsg() {
        return mResultMsg;
    }

    public void setResultMsg(String resultMsg) {
        mResultMsg = resultMsg;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        mData = data;
    }

    @Override
    public String toString() {
        return "BizResult{id=" + mId + ", succeed=" + mSucceed + ", code=" + mResultCode
                + ", msg=" + mResultMsg + ", data=" + mData + "}";
    }
}
