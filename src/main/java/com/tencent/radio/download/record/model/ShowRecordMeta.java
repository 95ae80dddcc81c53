/*
 * Carries the per-show download state kept apart from the large Show, Lyric and AdvertRight
 * objects. That state is the ids, name, category, read flag and quality, plus the @Column fields
 * for status, times, size, the split audio path and progress. equals, hashCode and getRecordId
 * depend on showId alone. Natural ordering uses creation time, and sFinishTimeComparator orders by
 * finish time. toShowRecordEntity rebuilds a full entity from this state plus the given objects;
 * the remaining methods check the audio file on disk, the download task and the storage root.
 */
package com.tencent.radio.download.record.model;

import EVBEBEX.AdvertRight;
import EVBEBEX.Lyric;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;

import zalrenix.DownloadStorageManager;
import zalrenix.DownloadTaskManager;
import zalrenix.Interner;
import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.ShowRecordItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Base class for show record that doesn't need to read and write to table.
 * Fields in the subclass {@link ShowRecordEntity} will be saved to table.
 */
public class ShowRecordMeta implements ShowRecordItem, Serializable, Cloneable, Comparable<ShowRecordMeta>
{
    private static final long serialVersionUID = 6045267060870023846L;
    public static final String TAG = "Local-ShowRecord";

    public static final int DEFAULT_CATEGORY = 1;
    public static final int DEFAULT_AUDIO_SPEC = 0;

    /**
     * Primary key of the record; it starts as an empty string rather than null.
     */
    @Id
    @NonNull
    public String showId = "";

    public String showName;

    //AlbumID，单点音频的AlbumId=>ShowId
    public String albumId;

    //category
    public int category;

    //最后播放进度
    public long readEndTime = 0;

    //是否已读标记
    public int newFlag = 0;

    //音频质量
    public int audioSpec;

    //音频时长（秒）
    public long audioDurationSeconds;

    //文件最后被修改时间
    public long lastModified;

    public String taskId;

    //专辑中的第几集
    public int numInAlbum;

    // Compare by finish time, ascending order
    public static final Comparator<ShowRecordMeta> sFinishTimeComparator = (record1, record2) -> {
        long flag = record1.getFinishTimeMillis() - record2.getFinishTimeMillis();
        if (flag == 0)
        {
            return 0;
        }
        else
        {
            return flag > 0 ? 1 : -1;
        }
    };

    @Column
    protected int mStatus = 0;

    @Column
    protected long mCreateTimeMillis = 0;
    @Column
    protected long mFinishTimeMillis = 0;

    @Column
    protected long mSize = 0;

    /**
     * The audio path is stored split into a directory and a file name; getAudioPath joins them and
     * setAudioPath splits them.
     */
    @Column
    protected String mAudioPathDir = "";

    @Column
    protected String mAudioFileName = "";

    @Column
    protected long mProgress = 0;

    protected ShowRecordMeta()
    {
    }

    @NonNull
    public ShowRecordEntity toShowRecordEntity(@Nullable Show show, @Nullable Lyric lyric,
                                               @Nullable AdvertRight advertRight)
    {
        // Every field is copied, and the path halves are assigned directly rather than through
        // setAudioPath, so a null or unsplittable pair comes through the copy unchanged.
        ShowRecordEntity record = new ShowRecordEntity();
        record.show = show;
        record.lyric = lyric;
        record.advertRight = advertRight;
        record.showId = this.showId;
        record.showName = showName;
        record.albumId = this.albumId;
        record.category = this.category;
        record.readEndTime = this.readEndTime;
        record.newFlag = this.newFlag;
        record.taskId = this.taskId;
        record.audioSpec = this.audioSpec;
        record.lastModified = this.lastModified;

        record.audioDurationSeconds = audioDurationSeconds;
        record.numInAlbum = numInAlbum;

        record.setStatus(this.getStatus());
        record.setCreateTimeMillis(this.getCreateTimeMillis());
        record.setFinishTimeMillis(this.getFinishTimeMillis());
        record.setSize(this.getSize());
        record.setProgress(this.getProgress());

        record.mAudioFileName = mAudioFileName;
        record.mAudioPathDir = mAudioPathDir;
        return record;
    }

    @Override
    public String getRecordId()
    {
        return showId;
    }

    public String getAudioPath()
    {
        // With directory "/sd/radio" and file "a.mp3" on a platform whose separator is '/', this
        // gives "/sd/radio/a.mp3"; a null directory gives null.
        return mAudioPathDir != null ? mAudioPathDir + File.separator + mAudioFileName : null;
    }

    //@param path 为null时表示音频文件不在本地
    public void setAudioPath(@Nullable String path)
    {
        // Splits at the last separator: "/sd/radio/a.mp3" gives index 9, directory "/sd/radio" and
        // file "a.mp3". A path with no separator, or with fewer than two characters after the last
        // one, is logged and then treated like null.
        if (path != null)
        {
            int index = path.lastIndexOf(File.separatorChar);
            if (index != -1 && index + 1 < path.length() - 1)
            {
                mAudioPathDir = path.substring(0, index);
                mAudioFileName = path.substring(index + 1);
                return;
            }
            else
            {
                Logger3.warn(TAG, "setAudioPath invalid path:" + path);
            }
        }
        // With both halves null, getAudioPath returns null and isAudioAvailable reports false.
        mAudioPathDir = null;
        mAudioFileName = null;
    }

    /**
     * Replaces each of the five string fields, including the id and both path halves, with the
     * instance the given interner returns for it.
     */
    public void retainColumn(@NonNull Interner<String> strings)
    {
        mAudioPathDir = strings.intern(mAudioPathDir);
        mAudioFileName = strings.intern(mAudioFileName);
        showId = strings.intern(showId);
        showName = strings.intern(showName);
        albumId = strings.intern(albumId);
    }

    public int getStatus()
    {
        return mStatus;
    }

    public void setStatus(int status)
    {
        mStatus = status;
    }

    public long getCreateTimeMillis()
    {
        return mCreateTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis)
    {
        mCreateTimeMillis = createTimeMillis;
    }

    public long getFinishTimeMillis()
    {
        return mFinishTimeMillis;
    }

    public void setFinishTimeMillis(long finishTimeMillis)
    {
        mFinishTimeMillis = finishTimeMillis;
    }

    public long getSize()
    {
        return mSize;
    }

    public void setSize(long size)
    {
        mSize = size;
    }

    public long getProgress()
    {
        return mProgress;
    }

    public void setProgress(long progress)
    {
        mProgress = progress;
    }

    /**
     * Returns 0 when showInfo or its show is null; otherwise it asks RadioUtil, with the spec
     * narrowed to a byte.
     */
    static int getShowSize(ShowInfo showInfo, int audioSpec)
    {
        return showInfo == null || showInfo.show == null ? 0 :
                RadioUtil.getAudioSize(showInfo.show.audioURL, (byte)audioSpec);
    }

    @Override
    public ShowRecordMeta clone()
    {
        try
        {
            return (ShowRecordMeta)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so Object.clone cannot throw here; the
            // AssertionError only guards that invariant.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o instanceof ShowRecordMeta && TextUtils.equals(showId, ((ShowRecordMeta)o).showId);
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = 31 * result + (showId != null ? showId.hashCode() : 0);
        return result;
    }

    @Override
    public int getCategory()
    {
        return category;
    }

    public boolean isAudioAvailable()
    {
        boolean isAudioAvailable = false;
        // An empty or null path is reported as unavailable without touching the file system.
        if (TextUtils.isEmpty(getAudioPath()))
        {
            Logger3.warn(TAG, "audioPath is empty, " + getRecordId());
            return isAudioAvailable;
        }

        File audioFile = new File(getAudioPath());
        if (audioFile.exists() && audioFile.isFile() && audioFile.canRead())
        {
            FileInputStream in = null;
            try
            {
                in = new FileInputStream(audioFile);
                // An existing, readable file whose stream reports zero bytes available counts as
                // unavailable.
                if (in.available() != 0)
                {
                    isAudioAvailable = true;
                }
                else
                {
                    Logger3.warn(TAG, "audioSize is 0, " + getRecordId());
                }
            }
            catch (IOException e)
            {
                Logger3.error(TAG, "isAudioAvailable() " + e.getMessage());
                // a read error on an existing, readable file still counts as available
                isAudioAvailable = true;
            }
            finally
            {
                // The stream is closed in finally so the handle is released on every path; a
                // failure to close is only logged.
                if (in != null)
                {
                    try
                    {
                        in.close();
                    }
                    catch (IOException e)
                    {
                        Logger3.error(TAG, "isAudioAvailable() " + e.getMessage());
                    }
                }
            }

        }
        else
        {
            Logger3.warn(TAG, describeAudioFile(audioFile));
        }
        return isAudioAvailable;

    }

    /**
     * Builds the log line for a missing, non-regular or unreadable file; each check runs again, so
     * the line shows the file's state at logging time.
     */
    private String describeAudioFile(File audioFile)
    {
        return "audio file is not available, " +
                "audioFile.exists() = " + audioFile.exists() +
                ", audioFile.isFile() = " + audioFile.isFile() +
                ", audioFile.canRead() = " + audioFile.canRead() +
                ", recordId = " + getRecordId() +
                ", path = " + getAudioPath();
    }

    public boolean isTaskExist()
    {
        // No task id means no task; otherwise the result is whether DownloadTaskManager returns a
        // task for that id.
        if (!TextUtils.isEmpty(taskId))
        {
            DownloadTaskManager taskManage = DownloadTaskManager.startExecutor();
            return taskManage.getTaskById(taskId) != null;
        }
        return false;
    }

    public boolean hasRead()
    {
        // Read means newFlag is 3 or at least 5; a value of 4 counts as listened but not read.
        return newFlag >= 3 && newFlag != 4;
    }

    public boolean hasListen()
    {
        // Both conditions come down to newFlag >= 3, so every read record also counts as listened.
        return newFlag >= 4 || newFlag >= 3;
    }

    public boolean isSDCardAudioPath()
    {
        // A path under no known storage root is treated as being on the SD card, and so is any
        // path under a non-primary root.
        DownloadStorageManager.StorageRoot storage = DownloadStorageManager.getInstance().findStorageRoot(getAudioPath());
        return storage == null || !storage.isPrimary;
    }

    @Override
    public int compareTo(@NonNull ShowRecordMeta record)
    {
        // Orders by creation time ascending using comparisons; records with equal times compare as
        // 0 even when their showIds differ, so this ordering does not match equals.
        return (this.getCreateTimeMillis() > record.getCreateTimeMillis()) ? 1 :
                ((this.getCreateTimeMillis() == record.getCreateTimeMillis()) ? 0 : -1);
    }

    @Override
    public String toString()
    {
        return "ShowRecordMeta{" +
                "showId='" + showId + '\'' +
                ", showName='" + showName + '\'' +
                ", albumId='" + albumId + '\'' +
                ", mAudioPathDir='" + mAudioPathDir + '\'' +
                ", mAudioFileName='" + mAudioFileName + '\'' +
                ", newFlag='" + newFlag + '\'' +
                '}';
    }
}
