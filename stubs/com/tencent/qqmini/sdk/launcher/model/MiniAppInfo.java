// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniAppInfo implements Parcelable {
    public String appId;
    public String name;

    public MiniAppInfo() { }

    protected MiniAppInfo(Parcel in) {
        appId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override public MiniAppInfo createFromParcel(Parcel in) { return new MiniAppInfo(in); }
        @Override public MiniAppInfo[] newArray(int size) { return new MiniAppInfo[size]; }
    };
}
