/*
 * Turns a collection-page response into the media items shown under the collect node, converting
 * each entry's album and sending the list through the detached result passed in. Null data or an
 * empty collection list sends an empty list, so every call to onBizResult answers the client once.
 */
package com.tencent.radio.playback.ui.controller

import EVBEBEX.GetCollectPageRsp

import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

import com.tencent.app.base.business.BizResult

import zalrenix.BizResultListener
import zalrenix.MediaSessionUtils
import zalrenix.ResourceUtils

internal class CollectLoadCallback(val result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>)
        : BizResultListener {
    override fun onBizResult(bizResult: BizResult) {
        val rsp = bizResult.data as GetCollectPageRsp?
        if (rsp != null && !ResourceUtils.isCollectionEmpty(rsp.userCollectItemList)) {
            val collectItemList = rsp.userCollectItemList!!
            val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>(collectItemList.size)
            for (item in collectItemList) {
                // The cap is checked before each add, so at most MAX_LOAD_CHILDREN_COUNT items go
                // out: with 250 usable entries the loop stops after 200. Entries without an album,
                // or whose conversion returns null, are skipped and do not count.
                if (mediaItems.size >= RadioMediaBrowserService.MAX_LOAD_CHILDREN_COUNT) {
                    break
                }
                val albumSubscribeInfo = item?.albumInfo
                if (albumSubscribeInfo?.album != null) {
                    val mediaItem = MediaSessionUtils.albumToMediaItem(albumSubscribeInfo.album)
                    if (mediaItem != null) {
                        mediaItems.add(mediaItem)
                    }
                }
            }
            result.sendResult(mediaItems)
        } else {
            result.sendResult(emptyList())
        }
    }
}
