package com.tencent.radio.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for MineCategory.
 */
class MineCategoryCreator implements Parcelable.Creator<MineCategory> {

    @Override
    public MineCategory createFromParcel(Parcel source) {
        return new MineCategory(source);
    }

    @Override
    public MineCategory[] newArray(int size) {
        return new MineCategory[size];
    }
}
