package com.tencent.component.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 播放器错误：错误码与说明，可随广播跨进程传递。
 * 错误码按千位分类（{@link #isErrorType(int)}）：0xx/1xx 网络与数据源，1xxx 播放器内部，
 * 2xxx 本地文件与状态，3xxx 播放服务；HTTP 状态码以 10000 + 状态码表示。
 * 错误码在 errorCode、what、a 中，说明在 extra、b 中（调用方使用的不同名称）。
 */
public class MediaPlayerErrorCode implements Parcelable {

    private static final String[] REASONS = {
            "unknown",
            "cache path unavailable",
            "decoder initialization failed",
            "audio track initialization failed"
    };

    public final int errorCode;
    public final int what;
    public final int a;
    public final String extra;
    public final String b;

    public MediaPlayerErrorCode(int errorCode, String extra) {
        this.errorCode = errorCode;
        this.what = errorCode;
        this.a = errorCode;
        this.extra = extra;
        this.b = extra;
    }

    protected MediaPlayerErrorCode(Parcel in) {
        this(in.readInt(), in.readString());
    }

    /**
     * 错误码的类别，即千位数
     */
    public boolean isErrorType(int type) {
        return errorCode >= 0 && errorCode / 1000 == type;
    }

    /**
     * 常见失败原因的说明：1 缓存路径不可用，2 解码器初始化失败，3 音频输出初始化失败
     */
    public static String getReason(int reason) {
        return reason > 0 && reason < REASONS.length ? REASONS[reason] : REASONS[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaPlayerErrorCode> CREATOR = new Creator<MediaPlayerErrorCode>() {
        @Override
        public MediaPlayerErrorCode createFromParcel(Parcel in) {
            return new MediaPlayerErrorCode(in);
        }

        @Override
        public MediaPlayerErrorCode[] newArray(int size) {
            return new MediaPlayerErrorCode[size];
        }
    };

    @Override
    public String toString() {
        return "MediaPlayerErrorCode{" + errorCode + ", " + extra + "}";
    }
}
