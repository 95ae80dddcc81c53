/*
 * Parcelable value holding a category id and name, whose identity for equality and hashing is the
 * id alone.
 */
package com.tencent.radio.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MineCategory implements Parcelable {
    public int categoryId;
    public String categoryName;

    public MineCategory(int mCategoryId, String mCategoryName) {
        this.categoryId = mCategoryId;
        this.categoryName = mCategoryName;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, int then string; a null parcel
     * leaves id 0 and name null.
     */
    public MineCategory(Parcel in) {
        if (in == null) return;

        categoryId = in.readInt();
        categoryName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) return;

        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }

    public static final Creator<MineCategory> CREATOR = new MineCategoryCreator();

    /**
     * Equality and hashCode use only categoryId, so entries with the same id but different names
     * are equal in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MineCategory) {
            MineCategory other = (MineCategory) o;
            return this.categoryId == other.categoryId;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return categoryId;
    }
}
