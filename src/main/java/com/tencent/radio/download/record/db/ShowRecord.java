/*
 * Stores one downloaded show as a table row and as an Externalizable stream, on top of the shared
 * record state in RecordBaseInfo (status, times, size, path, progress). The constructors derive
 * the ids, size and play URL from a ShowInfo and pass the id and path to initRecord.
 * toShowRecordEntity converts the row into the model-layer ShowRecordEntity. The table is at
 * version 2, names this class as its callback, and onUpgrade adds the advertRight column.
 */
package com.tencent.radio.download.record.db;

import EVBEBEX.AdvertRight;
import EVBEBEX.Lyric;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;
import com.tencent.radio.download.record.RecordBaseInfo;
import com.tencent.radio.download.record.model.ShowRecordEntity;

import zalrenix.AddColumnQuery;
import zalrenix.DatabaseConfig;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.SchemaListener;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Version 2 must stay in step with the newVersion guard in onUpgrade, which only knows how to add
 * the advertRight column.
 */
@Table(version = 2, callback = ShowRecord.class)
@Deprecated
public class ShowRecord extends RecordBaseInfo implements SchemaListener
{
    public static final String TAG = "Local-ShowRecord";

    public static final int DEFAULT_CATEGORY = 1;
    public static final int DEFAULT_AUDIO_SPEC = 0;

    public Show show;

    public Lyric lyric;

    //ShowID
    public String showId;

    //AlbumID，单点音频的AlbumId=>ShowId
    public String albumId;

    //category
    public int category;

    //最后播放进度
    public long readEndTime = 0;

    //是否已读标记
    public int newFlag = 0;

    /**
     * Id of the download task; toShowRecordEntity leaves it out when mStatus is 3.
     */
    public String taskId;

    //音频质量
    public int audioSpec;

    //文件最后被修改时间
    public long lastModified;

    public AdvertRight advertRight;

    public ShowRecord()
    {
    }

    /**
     * Size is computed before initRecord is called and falls back to 0 if the lookup throws; the
     * audio spec is narrowed to a byte for both the size and the play URL lookups.
     */
    public ShowRecord(@NonNull ShowInfo showInfo, int category, int audioSpec)
    {
        this.show = showInfo.show;
        this.lyric = showInfo.lyric;
        this.showId = RadioUtil.getShowId(showInfo);
        this.albumId = RadioUtil.getAlbumOrShowId(showInfo);
        this.mSize = computeAudioSize(showInfo, audioSpec);
        this.category = category;
        this.audioSpec = audioSpec;
        this.advertRight = showInfo.advertRight;

        String audioPath = RadioUtil.getShowPlayUrl(this.show, (byte)audioSpec);
        initRecord(showId, audioPath);
    }

    /**
     * Uses DEFAULT_CATEGORY 1 and DEFAULT_AUDIO_SPEC 0 through the three-argument constructor.
     */
    public ShowRecord(@NonNull ShowInfo showInfo)
    {
        this(showInfo, DEFAULT_CATEGORY);
    }

    public ShowRecord(@NonNull ShowInfo showInfo, int category)
    {
        this(showInfo, category, DEFAULT_AUDIO_SPEC);
    }

    @Override
    public boolean onUpgrade(DatabaseConfig config, Class<?> claz, int oldVersion, int newVersion)
    {
        // Any schema version above 2 throws, so a new column cannot be added without a matching
        // step here.
        if (newVersion > 2)
        {
            throw new AssertionError("handle db version upgrade when add new column!");
        }

        // The column is added on the guest database from RadioContext, not through the config
        // argument.
        RadioContext.getInstance().getGuestDb().execute(new AddColumnQuery(claz, "advertRight"));
        Logger3.info(TAG, "altering table 'ShowRecord' adding advertRight as new column");
        return true;
    }

    @Override
    public boolean onDowngrade(DatabaseConfig config, Class<?> claz, int oldVersion, int newVersion)
    {
        return false;
    }

    @Override
    public boolean onSchemaChanged(DatabaseConfig config, Class<?> claz, int oldVersion)
    {
        return false;
    }

    /**
     * Returns null when there is no show or no usable id; when showId is empty, the id falls back
     * to one derived from show.
     */
    @Nullable
    public ShowRecordEntity toShowRecordEntity()
    {
        ShowRecordEntity entity = null;
        String showId = !TextUtils.isEmpty(this.showId) ? this.showId : RadioUtil.getShowIdOf(show);
        if (show != null && !TextUtils.isEmpty(showId))
        {
            entity = new ShowRecordEntity();
            entity.show = show;
            entity.lyric = lyric;
            entity.advertRight = advertRight;
            entity.showId = showId;
            // Name and album id come from the show object, not from this record's albumId field,
            // and lastModified is not copied.
            entity.showName = show.name;
            entity.albumId = show.albumID;
            entity.category = category;
            entity.readEndTime = readEndTime;
            entity.newFlag = newFlag;
            // A record in status 3 gets no taskId in the entity, which stays null.
            if (this.mStatus != 3)
            {
                entity.taskId = taskId;
            }
            entity.audioSpec = audioSpec;
            entity.audioDurationSeconds = show.duration;
            entity.numInAlbum = show.numInAlbum;

            entity.setStatus(this.mStatus);
            entity.setCreateTimeMillis(this.mCreateTime);
            entity.setFinishTimeMillis(this.mFinishTime);
            entity.setSize(this.mSize);
            entity.setAudioPath(mAudioPath);
            entity.setProgress(this.mProgress);
        }
        return entity;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields are read in exactly the order writeExternal writes them, after the base-class
        // part; changing one method without the other breaks every stored stream.
        super.readExternal(in);
        show = (Show)in.readObject();
        lyric = (Lyric)in.readObject();
        showId = (String)in.readObject();
        albumId = (String)in.readObject();
        category = in.readInt();
        readEndTime = in.readLong();
        newFlag = in.readInt();
        taskId = (String)in.readObject();
        audioSpec = in.readInt();
        lastModified = in.readLong();
        advertRight = (AdvertRight)in.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Base-class state goes first so readExternal can consume it through super.readExternal
        // before the show fields.
        super.writeExternal(out);
        out.writeObject(show);
        out.writeObject(lyric);
        out.writeObject(showId);
        out.writeObject(albumId);
        out.writeInt(category);
        out.writeLong(readEndTime);
        out.writeInt(newFlag);
        out.writeObject(taskId);
        out.writeInt(audioSpec);
        out.writeLong(lastModified);
        out.writeObject(advertRight);
    }

    /**
     * Any exception from the size lookup, including one from a null show, is printed and turned
     * into a size of 0.
     */
    private static int computeAudioSize(ShowInfo showInfo, int audioSpec)
    {
        int size = 0;
        try
        {
            size = RadioUtil.getAudioSize(showInfo.show.audioURL, (byte)audioSpec);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    @Override
    public ShowRecord clone()
    {
        return (ShowRecord)super.clone();
    }

    @Override
    public boolean equals(Object o)
    {
        // Equality and hashCode use showId alone, so two records for the same show are equal
        // whatever their status or path, and two null ids are also equal.
        return o != null && o instanceof ShowRecord && TextUtils.equals(showId, ((ShowRecord)o).showId);
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = 31 * result + (showId != null ? showId.hashCode() : 0);
        return result;
    }
}
