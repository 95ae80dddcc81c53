/*
 * Stores one album's download record, keyed by albumId, with the album data and two AlbumUISpec
 * stat holders created for categories 1 and 2. toAlbumRecordEntity copies these into an
 * AlbumRecordEntity, and equals and hashCode use only albumId.
 */
package com.tencent.radio.download.record.db;

import EVBEBEX.Album;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.radio.download.record.model.AlbumRecordEntity;

@Table
@Deprecated
public class AlbumRecord
{
    private static final String TAG = "AlbumRecord";
    @Column(i = true)
    public String albumId;
    public Album album;
    /**
     * The custom spec starts with category 1 and the subscribe spec with category 2;
     * toAlbumRecordEntity hands the entity these same objects, so later changes through either
     * side show in both.
     */
    public AlbumUISpec mCustomSpec = new AlbumUISpec(1);
    public AlbumUISpec mSubscribeSpec = new AlbumUISpec(2);

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("albumId = ").append(this.albumId);

        if (this.album != null)
        {
            sb.append(", albumName = ").append(this.album.name);
        }

        return sb.toString();
    }

    @Nullable
    public AlbumRecordEntity toAlbumRecordEntity()
    {
        // Stays null when album is null, because the name, sortedMethod and updateTime are all
        // read from the album.
        AlbumRecordEntity entity = null;
        if (this.album != null)
        {
            entity = new AlbumRecordEntity();

            entity.album = this.album;
            entity.albumId = this.albumId;
            entity.albumName = this.album.name;
            entity.customSpec = this.mCustomSpec;
            entity.subscribeSpec = this.mSubscribeSpec;
            entity.sortedMethod = this.album.sortedMethod;
            entity.updateTime = this.album.updateTime;
        }

        return entity;
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares only albumId, so two records with null ids are equal, as TextUtils.equals
        // treats two nulls as equal.
        return o != null && o instanceof AlbumRecord && TextUtils.equals(this.albumId, ((AlbumRecord)o).albumId);
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        // Matches equals by hashing albumId alone; a null id yields 31 * 17 = 527.
        result = 31 * result + (this.albumId != null ? this.albumId.hashCode() : 0);
        return result;
    }
}
