/*
 * Carries a category id and name across Android Parcels, with CREATOR rebuilding each instance
 * through the Parcel constructor. That constructor must read the int and then the string, in the
 * same order writeToParcel writes them.
 */
package com.tencent.radio.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileCategory implements Parcelable
{
    public int categoryId;
    public String name;

    public static final Parcelable.Creator<ProfileCategory> CREATOR = new Creator<ProfileCategory>() {

        public ProfileCategory createFromParcel(Parcel source) {
            return new ProfileCategory(source);
        }

        public ProfileCategory[] newArray(int size) {
            return new ProfileCategory[size];
        }
    };

    public ProfileCategory(Parcel in)
    {
        // A null parcel leaves categoryId at 0 and name null.
        if (in != null)
        {
            categoryId = in.readInt();
            name = in.readString();
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes nothing for a null parcel.
        if (dest != null)
        {
            dest.writeInt(categoryId);
            dest.writeString(name);
        }
    }

    public boolean equals(Object o)
    {
        // Only categoryId decides equality, so ids 3 with names "a" and "b" are equal. Null and
        // non-category objects compare false through Object.equals.
        if (o instanceof ProfileCategory)
        {
            return categoryId == ((ProfileCategory) o).categoryId;
        }
        return super.equals(o);
    }

    public int hashCode()
    {
        // Like equals, only categoryId counts, so equal categories hash alike.
        return categoryId;
    }
}
