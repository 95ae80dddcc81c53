package com.tencent.radio.keytransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for RadioKeyData; reading is RadioKeyData.readFromParcel.
 */
class RadioKeyDataCreator implements Parcelable.Creator<RadioKeyData>
{
    @Override
    public RadioKeyData createFromParcel(Parcel source)
    {
        return RadioKeyData.readFromParcel(source);
    }

    @Override
    public RadioKeyData[] newArray(int size)
    {
        return new RadioKeyData[size];
    }
}
