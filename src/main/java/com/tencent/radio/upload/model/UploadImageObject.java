/*
 * Describes a local image to upload: its path plus a content hash computed from the file, made
 * Parcelable so it can be passed through Android parcels. Parceling writes the parent's fields
 * first, then an image key and an extras map, and the Parcel constructor reads them back in that
 * same order.
 */
package com.tencent.radio.upload.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.FileUtils;

import java.io.File;
import java.util.HashMap;

public class UploadImageObject extends UploadObject
{
    public static final Parcelable.Creator<UploadImageObject> CREATOR = new Parcelable.Creator<UploadImageObject>()
    {
        @Override
        public UploadImageObject createFromParcel(Parcel parcel)
        {
            return new UploadImageObject(parcel);
        }

        @Override
        public UploadImageObject[] newArray(int size)
        {
            return new UploadImageObject[size];
        }
    };
    private String imageKey;
    private HashMap<String, Object> mExtras;
    private int mediaType = 1;

    /**
     * Reads must mirror writeToParcel exactly: parent fields first, then imageKey, then the extras
     * map.
     */
    public UploadImageObject(Parcel parcel)
    {
        super(parcel);
        this.imageKey = parcel.readString();
        this.mExtras = parcel.readHashMap(getClass().getClassLoader());
    }

    public UploadImageObject(String filePath)
    {
        // The hash comes from a static helper because no instance code can run before the parent
        // constructor.
        super(filePath, computeFileHash(filePath));
        this.mExtras = new HashMap();
    }

    private static String computeFileHash(String filePath)
    {
        String hash = null;
        // A null or empty path gives a null hash and the file system is never touched.
        if (!TextUtils.isEmpty(filePath))
            hash = FileUtils.hashFile(new File(filePath));
        return hash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Write order here must match the read order in the Parcel constructor, or fields shift on
        // the receiving side.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.imageKey);
        parcel.writeMap(this.mExtras);
    }
}
