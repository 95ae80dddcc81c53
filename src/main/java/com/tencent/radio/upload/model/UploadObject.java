package com.tencent.radio.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 待上传的文件：本地路径和文件摘要，可跨进程传递。
 */
public class UploadObject implements Parcelable
{
    public static final Parcelable.Creator<UploadObject> CREATOR = new Parcelable.Creator<UploadObject>()
    {
        @Override
        public UploadObject createFromParcel(Parcel parcel)
        {
            return new UploadObject(parcel);
        }

        @Override
        public UploadObject[] newArray(int size)
        {
            return new UploadObject[size];
        }
    };
    private String filePath;
    private String fileHash;

    public UploadObject(String filePath, String fileHash)
    {
        this.filePath = filePath;
        this.fileHash = fileHash;
    }

    public UploadObject(Parcel parcel)
    {
        this.filePath = parcel.readString();
        this.fileHash = parcel.readString();
    }

    public String getFilePath()
    {
        return filePath;
    }

    public String getFileHash()
    {
        return fileHash;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(filePath);
        parcel.writeString(fileHash);
    }
}
