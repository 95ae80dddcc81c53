/*
 * Builds the recommend list from a for-you response by turning the picture-left-text-right entries
 * of qualifying rows into media items, in row and item order. A failed result, null data, a
 * missing channel list or a missing row list each sends an empty list and returns early, so the
 * client gets one answer.
 */
package com.tencent.radio.playback.ui.controller

import EVBEBEX.GetForYouRsp

import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

import com.tencent.app.base.business.BizResult

import zalrenix.BizResultListener
import zalrenix.MediaSessionUtils
import zalrenix.ResourceUtils

internal class ForYouLoadCallback(private val result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>)
        : BizResultListener {
    override fun onBizResult(bizResult: BizResult) {
        // Success is checked before the cast, so data from a failed call is never read.
        if (!bizResult.succeed) {
            result.sendResult(emptyList())
            return
        }
        val rsp = bizResult.data as GetForYouRsp?
        val channelListInfo = rsp?.stChannelList
        if (channelListInfo == null || channelListInfo.vecCommonRow == null) {
            result.sendResult(emptyList())
            return
        }

        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

        val commonRow = channelListInfo.vecCommonRow
        for (row in commonRow!!) {
            // only rows of display style 7 are taken
            if (row.iDisplayStyle != 7) {
                continue
            }
            if (!ResourceUtils.isCollectionEmpty(row.vecCommonItem)) {
                val items = row.vecCommonItem!!
                for (container in items) {
                    if (container.stPictureLeftTextRight != null) {
                        val item = MediaSessionUtils.styleToMediaItem(container.stPictureLeftTextRight)
                        // Entries the converter returns null for are dropped, and the rest keep
                        // their order.
                        item?.let { mediaItems.add(it) }
                    }
                }
            }
        }
        result.sendResult(mediaItems)
    }
}
