/*
 * Answers a search request from onSearch. MediaSessionUtils.toMediaItems turns the search response
 * into media items, given the shared item cap, and the list is sent through the detached result.
 * Null response data sends an empty list instead.
 */
package com.tencent.radio.playback.ui.controller

import EVBEBEX.SearchRsp

import android.support.v4.media.MediaBrowserCompat

import androidx.media.MediaBrowserServiceCompat

import com.tencent.app.base.business.BizResult
import com.tencent.radio.mediasession.control.Protocol

import zalrenix.BizResultListener
import zalrenix.Logger
import zalrenix.MediaSessionUtils
import zalrenix.RadioAppDelegate
import zalrenix.XorStringCodec

internal class SearchResultCallback(private val query: String,
                                   private val result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>)
    : BizResultListener {

    override fun onBizResult(bizResult: BizResult) {
        val rsp = bizResult.data as SearchRsp?
        if (rsp != null) {
            val mediaItems = MediaSessionUtils.toMediaItems(rsp, RadioMediaBrowserService.MAX_LOAD_CHILDREN_COUNT)
            // Only in debug mode, the first item is logged as its unwrapped play type and decoded
            // id plus its description. An empty list logs null, and a media id that is null or
            // fails to unwrap logs null for that part.
            if (RadioAppDelegate.getInstance().app.isDebugMode()) {
                Logger.info(RadioMediaBrowserService.TAG, "onSearch: [$query] " + "result[0]:" +
                        mediaItems.firstOrNull().let { item ->
                            if (item != null) {
                                val mediaId = item.mediaId?.let { Protocol.MediaId.unwrap(it) }?.let {
                                    "${it.playType} ${XorStringCodec.getInstance().decode(it.id)}"
                                }
                                "$mediaId ${item.description}"
                            } else null
                        })
            }
            result.sendResult(mediaItems)
        } else {
            result.sendResult(emptyList())
        }
    }

}
