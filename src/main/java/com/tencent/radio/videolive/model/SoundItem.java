/*
 * Describes one sound effect or background-music track: its identity, source URL, local cache path
 * and display data, plus transient download state. It serializes to JCE under fixed tags 0 to 8
 * for the persistent fields, while the download task, progress, size and type stay in memory only.
 * Items come from the constructors or from a ShowInfo through fromShowInfo, are copied with clone
 * or setFrom, and are compared by id and desc.
 */
package com.tencent.radio.videolive.model;

import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.component.db.annotation.Transient;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.videolive.service.AtmosphereDownloadTask;

import zalrenix.RadioUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 音效bgm item
 */
public final class SoundItem extends JceStruct implements Cloneable
{
    private static final long serialVersionUID = -4673313629399601585L;

    //状态
    public static final int STATE_NONE = 0x00;
    /**
     * getItemStatus yields only STATE_NONE, STATE_DOWNLOADING or STATE_DOWNLOADED.
     */
    public static final int STATE_DOWNLOADING = 0x01;
    public static final int STATE_DOWNLOADED = 0x02;
    public static final int STATE_PLAYING = 0x03;
    public static final int STATE_ADDED = 0x04;

    //音效bgm类型
    public static final int SOUND_EFFECT_TYPE = 0x00;
    public static final int BGM_TYPE = 0x01;
    public static final int MANAGE_TYPE = 0x02;

    public String id = "";
    public String name = "";
    public String desc = "";
    public String url = "";
    /**
     * Empty by default; getItemStatus treats any non-null value, this default included, as
     * downloaded, while fromShowInfo sets it to null.
     */
    public String cachePath = "";
    public String coverUrl = "";
    public int duration;
    public String sourceInfo = "";
    public String containerID = "";

    /**
     * Non-null while a download is in progress; this and the other transient fields are left out
     * of writeTo and readFrom.
     */
    @Transient
    public AtmosphereDownloadTask downloadTask;
    @Transient
    public int downloadProgress = 0;
    @Transient
    public int totalSize = 0;
    @Transient
    public int type = SOUND_EFFECT_TYPE;

    public SoundItem()
    {
    }

    public SoundItem(String id, String name, String desc, String url, String cachePath)
    {
        // Leaves coverUrl null and duration 0.
        this(id, name, desc, url, cachePath, null, 0);
    }

    public SoundItem(
            String id,
            String name,
            String desc,
            String url,
            String cachePath,
            String coverUrl,
            int duration)
    {
        // sourceInfo and containerID become null here, replacing the field defaults.
        this(id, name, desc, url, cachePath, coverUrl, duration, null, null);
    }

    public SoundItem(
            String id,
            String name,
            String desc,
            String url,
            String cachePath,
            String coverUrl,
            int duration,
            String sourceInfo,
            String containerID)
    {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.cachePath = cachePath;
        this.duration = duration;
        this.coverUrl = coverUrl;
        this.sourceInfo = sourceInfo;
        this.containerID = containerID;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.id != null)
        {
            jceOutputStream.write(this.id, 0);
        }
        if (this.name != null)
        {
            jceOutputStream.write(this.name, 1);
        }
        if (this.desc != null)
        {
            jceOutputStream.write(this.desc, 2);
        }
        if (this.url != null)
        {
            jceOutputStream.write(this.url, 3);
        }
        if (this.cachePath != null)
        {
            jceOutputStream.write(this.cachePath, 4);
        }
        if (this.coverUrl != null)
        {
            jceOutputStream.write(this.coverUrl, 5);
        }
        jceOutputStream.write(this.duration, 6);

        if (this.sourceInfo != null)
        {
            jceOutputStream.write(this.sourceInfo, 7);
        }

        if (this.containerID != null)
        {
            jceOutputStream.write(this.containerID, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // Every tag is read as optional; duration passes its current value as the fallback.
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.desc = jceInputStream.readString(2, false);
        this.url = jceInputStream.readString(3, false);
        this.cachePath = jceInputStream.readString(4, false);
        this.coverUrl = jceInputStream.readString(5, false);
        this.duration = jceInputStream.read(this.duration, 6, false);
        this.sourceInfo = jceInputStream.readString(7, false);
        this.containerID = jceInputStream.readString(8, false);
    }

    /**
     * 获取item下载状态：正在下载，已下载，默认（非下载中也未下载到本地的为默认状态）
     */
    public static int getItemStatus(@Nullable SoundItem item)
    {
        // The download task takes precedence over the cache path: an item with both reports
        // DOWNLOADING, and a null item reports NONE.
        if (item != null)
        {
            if (item.downloadTask != null)
            {
                return STATE_DOWNLOADING;
            }
            else if (item.cachePath != null)
            {
                return STATE_DOWNLOADED;
            }
            else
            {
                return STATE_NONE;
            }
        }
        else
        {
            return STATE_NONE;
        }
    }

    /**
     * Source-only marker for int values that hold a state constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemStatus
    {
    }

    @Nullable
    public static SoundItem fromShowInfo(@Nullable ShowInfo showInfo)
    {
        // Returns null when RadioUtil.hasShow rejects the ShowInfo or the show has no owner.
        if (!RadioUtil.hasShow(showInfo) || showInfo.show.owner == null)
        {
            return null;
        }

        final SoundItem item = new SoundItem();
        item.id = showInfo.show.showID;
        item.name = showInfo.show.name;
        // desc takes the owner's nickname, which also makes it part of the equals identity.
        item.desc = showInfo.show.owner.nickname;
        item.url = RadioUtil.getShowPlayUrl(showInfo.show, (byte) 0);
        // With cachePath and downloadTask null, the new item reports STATE_NONE until it is
        // downloaded.
        item.cachePath = null;
        item.downloadTask = null;
        item.coverUrl = RadioUtil.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
        item.duration = showInfo.show.duration;
        item.sourceInfo = showInfo.show.sourceInfo;
        // Null when the ShowInfo has no album.
        item.containerID = (showInfo.album != null) ? showInfo.album.albumID : null;
        return item;
    }

    @Override
    public SoundItem clone()
    {
        // Object.clone makes a shallow copy, so the copy shares the same downloadTask reference.
        // The catch cannot trigger, since this class implements Cloneable.
        try
        {
            return (SoundItem) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new AssertionError();
        }
    }

    public void setFrom(@NonNull SoundItem other)
    {
        // Copies the other item's fields onto this one, including the transient downloadProgress
        // and type, while name and totalSize keep this item's values.
        this.id = other.id;
        this.url = other.url;
        this.desc = other.desc;
        this.downloadTask = other.downloadTask;
        this.cachePath = other.cachePath;
        this.coverUrl = other.coverUrl;
        this.duration = other.duration;
        this.sourceInfo = other.sourceInfo;
        this.containerID = other.containerID;
        // transient fields
        this.downloadProgress = other.downloadProgress;
        this.type = other.type;
    }

    @Override
    public boolean equals(Object o)
    {
        // Identity is id plus desc only, e.g. two items with id "a" and desc "b" are equal even
        // with different names or urls; TextUtils.equals lets two nulls match.
        if (o instanceof SoundItem)
        {
            SoundItem other = (SoundItem) o;
            return TextUtils.equals(id, other.id) && TextUtils.equals(desc, other.desc);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal items share a hash.
        int result = id != null ? id.hashCode() : 0;
        // Combines hashes as 31 * hash(id) + hash(desc), where a null id contributes 0.
        return desc != null ? 31 * result + desc.hashCode() : result;
    }

    @Override
    public String toString()
    {
        // Omits sourceInfo, containerID and type from the output.
        return "SoundItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", duration='" + duration + '\'' +
                ", cachePath='" + cachePath + '\'' +
                ", downloadTask=" + downloadTask + "'" +
                ", downloadProgress ='" + downloadProgress + '\'' +
                ", totalSize=" + totalSize +
                '}';
    }
}
