package com.tencent.component.app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps an IBinder so it can travel inside a Bundle (e.g. a cursor's extras) to another process.
 */
public class ParcelableBinder implements Parcelable {
    private final IBinder binder;

    public ParcelableBinder(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStrongBinder(binder);
    }

    public static final Creator<ParcelableBinder> CREATOR = new Creator<ParcelableBinder>() {
        @Override
        public ParcelableBinder createFromParcel(Parcel source) {
            return new ParcelableBinder(source.readStrongBinder());
        }

        @Override
        public ParcelableBinder[] newArray(int size) {
            return new ParcelableBinder[size];
        }
    };
}
