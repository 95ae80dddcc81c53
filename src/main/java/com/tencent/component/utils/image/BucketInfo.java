/*
 * Describes one media-library folder by its name, path, cover image, cover time and item count,
 * with equality and hashing based on the name alone. Instances move through a Parcel in the fixed
 * field order that writeToParcel writes and the private Parcel constructor reads. serialize wraps
 * that Parcel form in a Base64 string, and deserialize turns such a string back into a BucketInfo.
 */
package com.tencent.component.utils.image;

import android.os.Parcel;
import android.os.Parcelable;

import zalrenix.Base64Codec;

/**
 * 类BucketInfo用来访问媒体库时的文件夹描述。
 *
 */
public class BucketInfo implements Parcelable {
    private String name;
    private String path;
    private String coverPath;
    private long coverTime;
    private long count;

    public BucketInfo(String name, String path)  {
        this.name = name;
        this.path = path;
        // A new bucket starts with a count of 1, so a folder is counted as soon as its first item
        // is found.
        this.count = 1;
    }

    public void setCover(String path, long time) {
        this.coverPath = path;
        this.coverTime = time;
    }

    public void setCount(long count) {
        // Negative counts are clamped, so setCount(-3) stores 0.
        this.count = count < 0 ? 0 : count;
    }

    /**
     * 相册的标识即其名字（"recent_id" 表示最近照片）。
     */
    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCoverTime() {
        return coverTime;
    }

    public long getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || !(o instanceof BucketInfo)) {
            return false;
        }

        // Two buckets with the same name but different paths are equal, which matches hashCode
        // using only the name.
        return compareByName((BucketInfo) o) == 0;
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    public int compareByName(BucketInfo another) {
        // Throws NullPointerException if this name is null, and String.compareTo also throws if
        // the other name is null.
        return this.name.compareTo(another.name);
    }


    /**
     * Parcel.
     */
    private BucketInfo(Parcel parcel) {
        // Reads must follow the exact order and types of writeToParcel, or every later field is
        // misread.
        name = parcel.readString();
        path = parcel.readString();
        coverPath = parcel.readString();
        coverTime = parcel.readLong();
        count = parcel.readLong();
    }

    public String serialize() {
        Parcel parcel = Parcel.obtain();
        // writeValue writes a type tag and the class name before the fields, so deserialize must
        // read it back with readValue rather than CREATOR directly.
        parcel.writeValue(this);
        byte[] buffer = Base64Codec.encode(parcel.marshall(), 0).getBytes();
        parcel.recycle();
        return new String(buffer);
    }

    public static BucketInfo deserialize(String object) {
        Parcel parcel = null;
        try {
            byte[] buffer = Base64Codec.decode(object.getBytes(), 0);
            parcel = Parcel.obtain();
            parcel.unmarshall(buffer, 0, buffer.length);
            // unmarshall leaves the position at the end of the data, so it must be rewound before
            // reading.
            parcel.setDataPosition(0);
            Object ret = parcel.readValue(BucketInfo.class.getClassLoader());
            return (BucketInfo)ret;
        } catch (Exception e) {
            // Any failure, such as null input, bad Base64 or a value of another class, yields null
            // instead of an exception.
            return null;
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeString(coverPath);
        parcel.writeLong(coverTime);
        parcel.writeLong(count);
    }

    public static final Parcelable.Creator<BucketInfo> CREATOR = new Parcelable.Creator<BucketInfo>() {

        @Override
        public BucketInfo createFromParcel(Parcel in) {
            return new BucketInfo(in);
        }

        @Override
        public BucketInfo[] newArray(int size) {
            return new BucketInfo[size];
        }
    };
}
