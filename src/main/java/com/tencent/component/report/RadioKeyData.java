/*
 * Holds a playback key record and converts it three ways: a ":~"-joined string through toString()
 * and parseSpString(), an Android Parcel, and Java serialization. The string and parcel forms use
 * the same field order, from mRadioKey to mUid.
 */
package com.tencent.component.report;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.Logger3;

import java.io.Serializable;

public class RadioKeyData
  implements Parcelable, Serializable
{
  private static final long serialVersionUID = 1L;
  public String mRadioKey;
  public long mEffectiveTime;
  public String mServerCheck;
  public String mLiveVkey;
  public String mLiveVkeyRE;
  public String mUid;
  
  /**
   * Parcel reading is delegated to readFromParcel(), so the field order is defined in one place.
   */
  public static final Parcelable.Creator<RadioKeyData> CREATOR = new Parcelable.Creator()
  {
    public RadioKeyData createFromParcel(Parcel parcel)
    {
      return RadioKeyData.readFromParcel(parcel);
    }
    
    public RadioKeyData[] newArray(int size)
    {
      return new RadioKeyData[size];
    }
  };
  
  public String toString()
  {
    // Null fields print as "null", so parsing this string back yields the text "null" rather than
    // null.
    return this.mRadioKey + ":~" + this.mEffectiveTime + ":~" + this.mServerCheck + ":~" + this.mLiveVkey + ":~" + this.mLiveVkeyRE + ":~" + this.mUid;
  }
  
  // Parses the ":~"-separated form produced by toString(); null if fields are missing
  public static RadioKeyData parseSpString(String spString)
  {
    RadioKeyData data = new RadioKeyData();
    // A null or empty string returns an empty instance, not null.
    if (!TextUtils.isEmpty(spString))
    {
      // split() with a negative limit keeps trailing empty strings, so an empty mUid still gives
      // six parts.
      String[] parts = spString.split(":~", -1);
      // Parts beyond six are ignored, and a field that itself contains ":~" shifts every later
      // field.
      if ((parts != null) && (parts.length >= 6))
      {
        data.mRadioKey = parts[0];
        try
        {
          // A bad time is logged and left at 0 while the other fields are still filled.
          data.mEffectiveTime = Long.parseLong(parts[1]);
        }
        catch (NumberFormatException e)
        {
          Logger3.error("RadioKeyData", "parseSpString() NumberFormatException" + e.getMessage());
        }
        data.mServerCheck = parts[2];
        data.mLiveVkey = parts[3];
        data.mLiveVkeyRE = parts[4];
        data.mUid = parts[5];
      }
      else
      {
        return null;
      }
    }
    return data;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The write order here must match readFromParcel() field for field.
    if (parcel != null)
    {
      parcel.writeString(this.mRadioKey);
      parcel.writeLong(this.mEffectiveTime);
      parcel.writeString(this.mServerCheck);
      parcel.writeString(this.mLiveVkey);
      parcel.writeString(this.mLiveVkeyRE);
      parcel.writeString(this.mUid);
    }
  }
  
  public static RadioKeyData readFromParcel(Parcel parcel)
  {
    RadioKeyData data = new RadioKeyData();
    // A null parcel gives an instance with default fields.
    if (parcel != null)
    {
      data.mRadioKey = parcel.readString();
      data.mEffectiveTime = parcel.readLong();
      data.mServerCheck = parcel.readString();
      data.mLiveVkey = parcel.readString();
      data.mLiveVkeyRE = parcel.readString();
      data.mUid = parcel.readString();
    }
    return data;
  }
}
