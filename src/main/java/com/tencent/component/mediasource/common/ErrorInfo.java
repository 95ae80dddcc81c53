package com.tencent.component.mediasource.common;

/**
 * 数据源错误：错误码与说明（如 102 无网络，105 长度不符，106 类型错误，116 校验失败，
 * 117 范围不符，118 弱网，10000 + HTTP 状态码）
 */
public class ErrorInfo {
    public final int errorCode;
    public final String extraInfo;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.extraInfo = errorMessage;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" + errorCode + ", " + extraInfo + "}";
    }
}
