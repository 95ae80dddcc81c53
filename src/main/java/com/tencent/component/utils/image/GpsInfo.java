package com.tencent.component.utils.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片的拍摄位置（度）
 */
public class GpsInfo implements Parcelable {
    public final double latitude;
    public final double longitude;

    public GpsInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GpsInfo> CREATOR = new Creator<GpsInfo>() {
        @Override
        public GpsInfo createFromParcel(Parcel in) {
            return new GpsInfo(in.readDouble(), in.readDouble());
        }

        @Override
        public GpsInfo[] newArray(int size) {
            return new GpsInfo[size];
        }
    };
}
