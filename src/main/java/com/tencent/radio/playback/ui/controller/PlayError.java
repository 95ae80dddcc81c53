package com.tencent.radio.playback.ui.controller;

/**
 * 播放失败：上报和提示用的错误码（PlayErrorMapper 归类后的值）与播放器给出的说明。
 */
public class PlayError {
    public final int errorCode;
    public final String errorMsg;

    public PlayError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "PlayError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
