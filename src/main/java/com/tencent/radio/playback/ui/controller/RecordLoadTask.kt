/*
 * Builds the download category on the executor. It takes the downloaded album records from the
 * download manager, has RecordUtil sort and select them, and resolves them through the manager's
 * index into album records. It then sends one playable item per album. If either lookup comes back
 * empty, it sends an empty list and returns, so the detached result is answered on every path.
 */
package com.tencent.radio.playback.ui.controller

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat

import androidx.media.MediaBrowserServiceCompat

import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.download.record.RecordUtil
import com.tencent.radio.mediasession.control.Protocol

import zalrenix.DownloadManager2
import zalrenix.ResourceUtils
import zalrenix.XorStringCodec

internal class RecordLoadTask(val result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) : Runnable {
    override fun run() {
        val manager = DownloadManager2.getInstance()
        val downloaded = RecordUtil.getDownloadedSorted(manager.downloadedAlbumRecords, 4)
        if (ResourceUtils.isCollectionEmpty(downloaded)) {
            result.sendResult(emptyList())
            return
        }

        val index = DownloadManager2.getInstance().index
        // This is reached only after the emptiness check, so the !! never sees null.
        val albumRecordList = index.getAlbumRecords(downloaded!!, true)
        if (ResourceUtils.isCollectionEmpty(albumRecordList)) {
            result.sendResult(emptyList())
            return
        }
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>(ResourceUtils.getCollectionSize(albumRecordList))
        for (entity in albumRecordList!!) {
            // The cap is checked before each add, so at most MAX_LOAD_CHILDREN_COUNT albums are
            // listed.
            if (mediaItems.size >= RadioMediaBrowserService.MAX_LOAD_CHILDREN_COUNT) {
                break
            }
            mediaItems.add(MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder()
                            .setMediaId(Protocol.MediaId.wrapId(XorStringCodec.getInstance().encode(entity.albumId),
                                    "^id",
                                    "album"))
                            .setTitle(entity.albumName)
                            .setIconUri(Uri.parse(ResourceUtils.getPictureUrlByType(entity.album.cover,
                                    ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)))
                            .build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
        }
        result.sendResult(mediaItems)
    }
}
