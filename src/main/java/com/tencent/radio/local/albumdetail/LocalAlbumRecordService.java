package com.tencent.radio.local.albumdetail;

import com.tencent.radio.download.record.model.ShowRecordMeta;

import zalrenix.DownloadManager2;
import zalrenix.DownloadRecordGroup;

import java.util.ArrayList;

/**
 * Reads finished (downloaded) records of one local type from the download index, of every album or
 * of one album.
 */
public class LocalAlbumRecordService
{
    public static ArrayList<ShowRecordMeta> getFinishedRecords(int localType)
    {
        return DownloadManager2.getInstance().getCompletedRecords(localType);
    }

    public static ArrayList<ShowRecordMeta> getFinishedRecordsByAlbum(String albumId, int localType)
    {
        DownloadRecordGroup group = DownloadManager2.getInstance().getAlbumRecordGroup(albumId, localType, true);
        return group != null ? group.shows : null;
    }
}
