/*
 * Adds the full Show, Lyric and AdvertRight objects to the show record metadata. It is built from
 * a ShowInfo, with an id check and a creation stamp from server time. toMeta strips those objects
 * in place, while cloneToMeta strips them from a shallow copy. prepareForDb replaces nulls before
 * the record is stored.
 */
package com.tencent.radio.download.record.model;

import EVBEBEX.AdvertRight;
import EVBEBEX.Audio;
import EVBEBEX.Lyric;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Table;

import zalrenix.ObjectUtils2;
import zalrenix.RadioUtil;
import zalrenix.StrongKeyManager;
import zalrenix.TimeCheckManager;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Show record with show/lyric meta data that needs to read and write to table
 */

@Table
@SuppressFBWarnings
public class ShowRecordEntity extends ShowRecordMeta
{
    private static final long serialVersionUID = 6569069665496261624L;

    public Show show;

    public Lyric lyric;

    public AdvertRight advertRight;

    public ShowRecordEntity()
    {
    }

    public ShowRecordEntity(@NonNull ShowInfo showInfo)
    {
        this(showInfo, DEFAULT_CATEGORY);
    }

    public ShowRecordEntity(@NonNull ShowInfo showInfo, int category)
    {
        this(showInfo, category, DEFAULT_AUDIO_SPEC);
    }

    /**
     * Throws IllegalArgumentException when no show id can be derived; the size is looked up with
     * the spec narrowed to a byte and is 0 when showInfo.show is null.
     */
    public ShowRecordEntity(@NonNull ShowInfo showInfo, int category, int audioSpec)
    {
        super();
        this.showId = RadioUtil.getShowId(showInfo);
        if (TextUtils.isEmpty(showId))
        {
            throw new IllegalArgumentException("show id is null");
        }

        this.albumId = RadioUtil.getAlbumOrShowId(showInfo);
        this.setSize(getShowSize(showInfo, audioSpec));
        this.category = category;
        this.audioSpec = audioSpec;
        this.showName = RadioUtil.getShowName(showInfo);
        this.audioDurationSeconds = RadioUtil.getShowDuration(showInfo);
        this.numInAlbum = showInfo.show != null ? showInfo.show.numInAlbum : 0;

        this.show = showInfo.show;
        this.lyric = showInfo.lyric;
        this.advertRight = showInfo.advertRight;

        // Creation time comes from TimeCheckManager's server time, and it is the value compareTo
        // orders records by.
        this.mCreateTimeMillis = TimeCheckManager.getInstance().getServerTimeMillis();
    }

    @NonNull
    public ShowRecordMeta toMeta()
    {
        // Changes and returns this same object, so any caller still holding it as an entity also
        // loses show, lyric and advertRight.
        show = null;
        lyric = null;
        advertRight = null;
        return this;
    }

    @NonNull
    public ShowRecordMeta cloneToMeta()
    {
        // The clone is shallow, so the original keeps its show, lyric and advertRight references
        // while only the copy drops them.
        ShowRecordEntity copy = clone();
        copy.show = null;
        copy.lyric = null;
        copy.advertRight = null;
        return copy;
    }

    @Override
    public ShowRecordEntity clone()
    {
        return (ShowRecordEntity)super.clone();
    }

    public boolean needUseStrongKey()
    {
        return StrongKeyManager.isShowEligible(show);
    }

    public Audio getAudio()
    {
        return show == null ? null : show.audioURL;
    }

    @NonNull
    public ShowRecordEntity prepareForDb()
    {
        //屏蔽null的字段
        showName = ObjectUtils2.defaultIfNull(showName, "");
        // Only these five strings are defaulted; showId already starts as an empty string.
        albumId = ObjectUtils2.defaultIfNull(albumId, "");
        taskId = ObjectUtils2.defaultIfNull(taskId, "");
        mAudioPathDir = ObjectUtils2.defaultIfNull(mAudioPathDir, "");
        mAudioFileName = ObjectUtils2.defaultIfNull(mAudioFileName, "");

        // with a show present, lyric and advertRight are never left null
        if (show != null)
        {
            if (lyric == null)
            {
                lyric = new Lyric();
            }

            if (advertRight == null)
            {
                advertRight = new AdvertRight();
            }
        }
        return this;
    }
}
