/*
 * Holds six key-related values and converts them to and from a single string joined by ':~'
 * (toString, parseSpString) and an Android Parcel (writeToParcel, readFromParcel). Both formats
 * use the same field order, and both read paths build a new object.
 */
package com.tencent.radio.keytransfer;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class RadioKeyData implements Parcelable, Serializable
{
	private static final long serialVersionUID = 1L;
	private static final String DATA_SEPARATOR = ":~";
	
    public String mRadioKey;
    public long mEffectiveTime;
    public String mServerCheck;
    public String mLiveVkey;
    public String mLiveVkeyRE;
    public String mUid;

    @Override
	public String toString() {
		// A null field becomes the text null here, which parseSpString later reads back as the
		// string null rather than a null reference.
		return mRadioKey + DATA_SEPARATOR + mEffectiveTime + DATA_SEPARATOR + mServerCheck + DATA_SEPARATOR + mLiveVkey + DATA_SEPARATOR + mLiveVkeyRE + DATA_SEPARATOR + mUid;
	}
	
    public static RadioKeyData parseSpString(String str)
    {
        RadioKeyData data = new RadioKeyData();
        // Null or empty input yields a blank object with default fields, while input with too few
        // parts yields null instead.
        if (!TextUtils.isEmpty(str))
        {
            // String.split drops trailing empty parts, so an empty last field such as mUid leaves
            // only five parts and the parse returns null; k:~100:~c:~v:~r:~u gives six.
            String[] sussStrings = str.split(DATA_SEPARATOR);
            if (sussStrings != null && sussStrings.length >= 6)
            {
                data.mRadioKey = sussStrings[0];
                try
                {
                	// A non-numeric time leaves it at 0 while the other fields are still filled.
                	data.mEffectiveTime = Long.valueOf(sussStrings[1]);
                } catch (NumberFormatException e)
                {
               		e.printStackTrace();
                }
                data.mServerCheck = sussStrings[2];
                data.mLiveVkey = sussStrings[3];
                data.mLiveVkeyRE = sussStrings[4];
                data.mUid = sussStrings[5];
            } else
            {
            	data = null;
            }
        } 
        
        return data;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    	if (dest == null)
    	{
    		return;
    	}
        dest.writeString(mRadioKey);
        dest.writeLong(mEffectiveTime);
        dest.writeString(mServerCheck);
        dest.writeString(mLiveVkey);
        dest.writeString(mLiveVkeyRE);
        dest.writeString(mUid);
    }

    public static final Parcelable.Creator<RadioKeyData> CREATOR = new RadioKeyDataCreator();

    public static RadioKeyData readFromParcel(Parcel in)
    {
        RadioKeyData keyData = new RadioKeyData();
        if (in != null)
        {
        	keyData.mRadioKey = in.readString();
            keyData.mEffectiveTime = in.readLong();
            keyData.mServerCheck = in.readString();
            keyData.mLiveVkey = in.readString();
            keyData.mLiveVkeyRE = in.readString();
            keyData.mUid = in.readString();
        }        
        return keyData;
    }
}
