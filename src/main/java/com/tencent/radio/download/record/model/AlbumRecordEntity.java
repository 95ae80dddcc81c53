/*
 * Holds one album's download record together with the full Album object, built from an Album or a
 * ShowInfo. It offers copies with or without that object. Both clone and copy go through
 * cloneEntity. fillDefaults replaces a null name and null UI specs.
 */
package com.tencent.radio.download.record.model;

import EVBEBEX.Album;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;
import com.tencent.radio.download.record.db.AlbumUISpec;

import zalrenix.AlbumRecordMeta;
import zalrenix.ObjectUtils2;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Album record meta subclass that needs to read and write from/to the Db.
 */
@Table
@SuppressFBWarnings
public class AlbumRecordEntity extends AlbumRecordMeta
{
    public Album album;

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return cloneEntity();
    }

    @Override
    public AlbumRecordMeta copy()
    {
        return cloneEntity();
    }

    public AlbumRecordEntity()
    {
        super();
    }

    /**
     * The album id check runs first. Then, when the album owner's nickname is empty, the owner in
     * the caller's ShowInfo is replaced by the show owner. Because this.album is the same object,
     * the entity sees that change.
     */
    public AlbumRecordEntity(@NonNull ShowInfo info)
    {
        this(info.album);
        fillAlbumOwner(info);
    }

    public AlbumRecordEntity(@Nullable Album album)
    {
        // A null album or an empty albumID throws IllegalArgumentException, so entities built
        // through this constructor always have an album id.
        if (album == null || TextUtils.isEmpty(album.albumID))
        {
            throw new IllegalArgumentException("album id is empty");
        }
        this.albumId = album.albumID;
        this.albumName = album.name;

        this.sortedMethod = album.sortedMethod;
        this.album = album;
    }

    @NonNull
    public AlbumRecordMeta copyWithoutAlbum()
    {
        // Unlike clearAlbum, this leaves the current entity's album in place and nulls it only on
        // the copy.
        AlbumRecordEntity copy = cloneEntity();
        copy.album = null;
        return copy;
    }

    @NonNull
    public AlbumRecordMeta clearAlbum()
    {
        album = null;
        return this;
    }

    public AlbumRecordEntity cloneEntity()
    {
        return (AlbumRecordEntity)super.copy();
    }

    private void fillAlbumOwner(@NonNull ShowInfo info)
    {
        if (info.album != null && info.album.owner != null && TextUtils.isEmpty(info.album.owner.nickname)
                && info.show != null && info.show.owner != null)
        {
            info.album.owner = info.show.owner;
        }
    }

    @NonNull
    public AlbumRecordEntity fillDefaults()
    {
        albumName = ObjectUtils2.defaultIfNull(albumName, "");
        if (customSpec == null)
        {
            customSpec = new AlbumUISpec(1);
        }
        if (subscribeSpec == null)
        {
            subscribeSpec = new AlbumUISpec(2);
        }
        return this;
    }
}
