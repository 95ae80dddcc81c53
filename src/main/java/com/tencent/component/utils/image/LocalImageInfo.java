package com.tencent.component.utils.image;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 本地图片：路径、尺寸、拍摄时间（EXIF，没有时取文件修改时间）与拍摄位置。
 */
public class LocalImageInfo implements Parcelable {

    /**
     * 文件不是可解码的图片
     */
    public static class InvalidImageException extends Exception {
        private static final long serialVersionUID = -3571214869211567370L;

        public InvalidImageException(String message) {
            super(message);
        }
    }

    private final String path;
    private final int width;
    private final int height;
    private final long takenTime;
    private final GpsInfo gpsInfo;

    public LocalImageInfo(String path) throws InvalidImageException {
        if (path == null || !new File(path).isFile()) {
            throw new InvalidImageException("no image file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new InvalidImageException("not an image: " + path);
        }
        this.path = path;
        this.width = options.outWidth;
        this.height = options.outHeight;
        long time = 0L;
        GpsInfo gps = null;
        try {
            ExifInterface exif = new ExifInterface(path);
            time = parseExifTime(exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
            if (time == 0L) {
                time = parseExifTime(exif.getAttribute(ExifInterface.TAG_DATETIME));
            }
            float[] latLong = new float[2];
            if (exif.getLatLong(latLong)) {
                gps = new GpsInfo(latLong[0], latLong[1]);
            }
        } catch (IOException | RuntimeException e) {
            // 没有 EXIF 信息
        }
        this.takenTime = time != 0L ? time : new File(path).lastModified();
        this.gpsInfo = gps;
    }

    protected LocalImageInfo(Parcel in) {
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        takenTime = in.readLong();
        gpsInfo = in.readParcelable(GpsInfo.class.getClassLoader());
    }

    /**
     * 不是图片时返回 null
     */
    public static LocalImageInfo create(String path) {
        try {
            return new LocalImageInfo(path);
        } catch (InvalidImageException e) {
            return null;
        }
    }

    public static LocalImageInfo fromPath(String path) {
        return create(path);
    }

    private static long parseExifTime(String value) {
        if (value == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(value).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTakenTime() {
        return takenTime;
    }

    public GpsInfo getGpsInfo() {
        return gpsInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(takenTime);
        dest.writeParcelable(gpsInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalImageInfo> CREATOR = new Creator<LocalImageInfo>() {
        @Override
        public LocalImageInfo createFromParcel(Parcel in) {
            return new LocalImageInfo(in);
        }

        @Override
        public LocalImageInfo[] newArray(int size) {
            return new LocalImageInfo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof LocalImageInfo && path.equals(((LocalImageInfo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "LocalImageInfo{" + path + "}";
    }
}
