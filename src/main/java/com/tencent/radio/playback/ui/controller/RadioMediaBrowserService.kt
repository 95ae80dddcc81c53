/*
 * Exposes the radio's content to media browser clients through the player's media session.
 * onCreate hands the framework the session token and builds a package whitelist. onGetRoot admits
 * a client by uid or package, and onLoadChildren maps the root and its four category ids to
 * loaders. Each loader answers the detached result at once or later, from ForYouLoadCallback,
 * CollectLoadCallback, RecentDataListener or RecordLoadTask on the executor. Recent requests share
 * one fetch in progress through pendingResults, which the listener empties.
 */
package com.tencent.radio.playback.ui.controller

import EVBEBEX.BroadcastInfo
import EVBEBEX.CommonInfo
import EVBEBEX.PictureLeftTextRightStyle
import EVBEBEX.ShowInfo

import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.text.TextUtils

import androidx.annotation.AnyRes
import androidx.media.MediaBrowserServiceCompat

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.mine.model.BizRecentData
import com.tencent.radio.search.service.SearchService

import zalrenix.IntentValidator
import zalrenix.Logger
import zalrenix.MediaSessionUtils
import zalrenix.MineCollectService
import zalrenix.PlayController
import zalrenix.RadioContext
import zalrenix.RecentDataFetcher
import zalrenix.RecommendPageService
import zalrenix.ResourceUtils

import java.util.Arrays

class RadioMediaBrowserService : MediaBrowserServiceCompat() {
    companion object {
        internal const val TAG = "MediaSessionBrowser"
        private const val MEDIA_ROOT_ID = "root"
        private const val EMPTY_MEDIA_ROOT_ID = "empty-root"
        /**
         * Upper bound on items in one list. The collect, recent and download builders stop at it,
         * and it is passed on to the search converter.
         */
        internal const val MAX_LOAD_CHILDREN_COUNT = 200
        private const val MEDIA_ID_BROWSER_RECOMMEND = "com.tencent.radio.BROWSER_TYPE.RECOMMEND"
        private const val MEDIA_ID_BROWSER_RECENT = "com.tencent.radio.BROWSER_TYPE.RECENT"
        private const val MEDIA_ID_BROWSER_COLLECT = "com.tencent.radio.BROWSER_TYPE.COLLECT"
        private const val MEDIA_ID_BROWSER_DOWNLOAD = "com.tencent.radio.BROWSER_TYPE.DOWNLOAD"
    }

    /**
     * Results from loadRecent that wait for the recent fetch in progress. An empty list means no
     * fetch is pending, and RecentDataListener answers all of them and then clears the list.
     */
    private val pendingResults = ArrayList<MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>>()
    private val recentDataLoader = RecentDataFetcher(RecentDataListener())
    /**
     * Packages admitted by onGetRoot whatever their uid. It is filled once in onCreate from a
     * ';'-separated preference plus a fixed list.
     */
    private val whiteList = HashSet<String>()

    override fun onCreate() {
        super.onCreate()
        val session = PlayController.getInstance().mediaSession
        // The token is set here, before any client connects, so that clients can reach the
        // player's session.
        setSessionToken(session.sessionToken)
        initWhiteList()
    }

    /**
     * 获取白名单
     */
    private fun initWhiteList() {
        val cm = RadioContext.get().preferenceManager.defaultPreferences
        val wlPkgList = cm.getString("media_session_client_wl", null)
        if (!TextUtils.isEmpty(wlPkgList)) {
            // Example: "a; b;" splits into "a", " b" and a trailing empty part, which
            // dropLastWhile removes. An empty part in the middle, as in "a;;b", stays and adds an
            // empty name.
            val wlPkgs = wlPkgList!!.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            for (pkg in wlPkgs) {
                // Trims whitespace and control characters at both ends.
                whiteList.add(pkg.trim { it <= ' ' })
            }
        }
        // The fixed names are added after the preference names, so the preference can only extend
        // the set.
        whiteList.addAll(Arrays.asList(
            "com.android.bluetooth",
            "com.google.android.projection.gearhead",
            "com.google.android.wearable.app",
            "com.google.android.autosimulator",
            "com.google.android.googlequicksearchbox",
            "com.tencent.radio.sample.radiomediacontrol",
            "com.coloros.speechassist.engine"
        ))

        Logger.debug(TAG, "initWhiteList() white list is: $whiteList")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start intent that fails validation ends this start request, and START_NOT_STICKY keeps
        // it from being redelivered. A sticky restart delivers no intent and goes to the default.
        return if (intent != null && !IntentValidator.validateIntent(intent)) {
            stopSelf(startId)
            Service.START_NOT_STICKY
        } else {
            super.onStartCommand(intent, flags, startId)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // An intent that fails validation gets no binder, so the client cannot bind.
        return if (!IntentValidator.validateIntent(intent)) {
            null
        } else {
            super.onBind(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recentDataLoader.release()
    }

    /**
     * 判断客户端是否可以连接
     */
    private fun isClientAllowed(clientPackageName: String, uid: Int): Boolean {
        // Admits a uid in 1000..9999 (below the first app uid, 10000), the service's own uid, or a
        // whitelisted package. For example, uid 10123 from a package not in the list is refused.
        val allow = uid in 1000..9999 || Process.myUid() == uid || clientPackageName in whiteList
        return allow
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        if (!isClientAllowed(clientPackageName, clientUid)) {
            Logger.warn(TAG, "onGetRoot: refuse client to connect. pkg:$clientPackageName uid:$clientUid")
            // Returning null from onGetRoot refuses the connection.
            return null
        } else {
            Logger.info(TAG, "onGetRoot: allow client to connect. pkg:$clientPackageName uid:$clientUid")

            return BrowserRoot(MEDIA_ROOT_ID, null)
        }
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        Logger.debug(TAG, "onLoadChildren() called with: parentId = [$parentId]")
        // Detaching first lets the loaders answer after this method returns. Without it, the
        // framework would answer as soon as onLoadChildren returned.
        result.detach()
        when (parentId) {
            EMPTY_MEDIA_ROOT_ID -> result.sendResult(emptyList())
            MEDIA_ROOT_ID -> loadRootItems(result)
            MEDIA_ID_BROWSER_COLLECT -> loadCollect(result)
            MEDIA_ID_BROWSER_RECENT -> loadRecent(result)
            MEDIA_ID_BROWSER_RECOMMEND -> loadRecommend(result)
            MEDIA_ID_BROWSER_DOWNLOAD -> loadDownload(result)
            else -> result.sendResult(emptyList())
        }
    }

    override fun onSearch(query: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        Logger.info(TAG, "onSearch: [$query]")
        // SearchResultCallback answers later. An empty query or a missing service answers at once
        // with an empty list.
        result.detach()
        val service = RadioContext.get().getService(SearchService::class.java)
        if (service != null && !TextUtils.isEmpty(query)) {
            service.search(null,
                    0,
                    query,
                    false,
                    259,
                    SearchResultCallback(query, result),
                    0,
                    -1,
                    true)
        } else {
            result.sendResult(emptyList())
        }
    }

    /**
     * Builds the fixed root level: four browsable nodes in the order recommend, recent, collect,
     * download. Their media ids are the ids onLoadChildren dispatches on.
     */
    private fun loadRootItems(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

        mediaItems.add(MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                        .setMediaId(MEDIA_ID_BROWSER_RECOMMEND)
                        .setTitle(ResourceUtils.getString(R.string.recommend))
                        .setIconUri(getResourceUri(R.drawable.logo_medium_72))
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

        mediaItems.add(MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                        .setMediaId(MEDIA_ID_BROWSER_RECENT)
                        .setTitle(ResourceUtils.getString(R.string.mine_recent))
                        .setIconUri(getResourceUri(R.drawable.ic_recent_gold))
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

        mediaItems.add(MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                        .setMediaId(MEDIA_ID_BROWSER_COLLECT)
                        .setTitle(ResourceUtils.getString(R.string.mine_collect))
                        .setIconUri(getResourceUri(R.drawable.ic_collection_gold))
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

        mediaItems.add(MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                        .setMediaId(MEDIA_ID_BROWSER_DOWNLOAD)
                        .setTitle(ResourceUtils.getString(R.string.download_mine_download))
                        .setIconUri(getResourceUri(R.drawable.ic_download_gold))
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

        result.sendResult(mediaItems)
    }

    private fun loadRecommend(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        //加载推荐
        val service = RadioContext.get().getService(RecommendPageService::class.java)
        if (service != null) {
            val localCache = CommonInfo()
            localCache.isRefresh = 1
            service.getForYouRecommend2(localCache, null, ForYouLoadCallback(result), 1, true)
        } else {
            result.sendResult(emptyList())
        }
    }

    private fun loadRecent(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        // Only the first caller starts a fetch, and later callers simply queue while a fetch is
        // pending. fetchAlbumsWithInfo is tried first, and fetchAlbums only if it returns false.
        // If both return false, the result is answered empty instead of being queued.
        if (pendingResults.isEmpty()) {
            val localCache = CommonInfo()
            localCache.isRefresh = 1
            if (!recentDataLoader.fetchAlbumsWithInfo(false, localCache)
                    && !recentDataLoader.fetchAlbums(false)) {
                result.sendResult(emptyList())
            } else {
                pendingResults.add(result)
            }
        } else {
            pendingResults.add(result)
        }
    }

    private fun loadCollect(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        //加载登录态
        if (!RadioContext.get().accountManager.isLoggedIn()) {
            result.sendResult(emptyList())
        } else {
            val mineCollectService = RadioContext.get().getService(MineCollectService::class.java)
            if (mineCollectService != null) {
                val localCache = CommonInfo()
                localCache.isRefresh = 1
                mineCollectService.getCollectAlbumPage(localCache,
                                                       RadioContext.get().accountManager.activeAccountId,
                                                       CollectLoadCallback(result),
                                                       null, 0, true)
            } else {
                result.sendResult(emptyList())
            }
        }
    }

    private fun loadDownload(result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        // Download records are read on the shared executor, and RecordLoadTask sends the result
        // from there.
        RadioContext.get().getThreadExecutor().submit(RecordLoadTask(result))
    }

    private fun getResourceUri(@AnyRes resourceId: Int): Uri {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://$packageName/$resourceId")
    }

    /**
     * Inner, so that it can empty the service's pendingResults. The recent fetcher calls onResult
     * when its data arrives.
     */
    inner class RecentDataListener : RecentDataFetcher.Callback {
        override fun onResult(refresh: Boolean, bizRecentDataList: ArrayList<BizRecentData>, bizResult: BizResult) {
            val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()

            for (data in bizRecentDataList) {
                // Null entries and unmatched data types are skipped and do not count toward the
                // cap.
                if (mediaItems.size >= MAX_LOAD_CHILDREN_COUNT) {
                    break
                }
                when {
                    data == null -> Unit
                    // Each type code is paired with the struct it casts to. If jceStruct does not
                    // match that type, the cast throws ClassCastException.
                    data.dataType == 1 || data.dataType == 3 -> {
                        addShowItem(mediaItems, data.jceStruct as ShowInfo)
                    }
                    data.dataType == 2 -> {
                        addBroadcastItem(mediaItems, data.jceStruct as BroadcastInfo)
                    }
                    data.dataType == 4 -> {
                        val item = MediaSessionUtils.styleToMediaItem(data.jceStruct as PictureLeftTextRightStyle)
                        item?.let { mediaItems.add(it) }
                    }
                }
            }

            // Every queued result receives the same list. Clearing afterwards lets the next
            // loadRecent start a new fetch.
            pendingResults.forEach {
                it.sendResult(mediaItems)
            }
            pendingResults.clear()
        }

        private fun addBroadcastItem(mediaItems: ArrayList<MediaBrowserCompat.MediaItem>, broadcastInfo: BroadcastInfo) {
            val item = MediaSessionUtils.broadcastToMediaItem(broadcastInfo)
            if (item != null) {
                mediaItems.add(item)
            }
        }

        private fun addShowItem(mediaItems: ArrayList<MediaBrowserCompat.MediaItem>, showInfo: ShowInfo) {
            val item = MediaSessionUtils.showInfoToMediaItem(showInfo)
            if (item != null) {
                mediaItems.add(item)
            }
        }
    }
}
