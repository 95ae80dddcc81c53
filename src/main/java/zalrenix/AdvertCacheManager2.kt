/*
 * Keeps an in-memory cache of style-channel adverts keyed by channel id, with click and exposure
 * counters, and mirrors changes to the database. Most changing methods edit advertiseMap and then
 * call saveChannel. saveChannel queues a write task whose StyleAdvertWriteCallback saves the
 * channel entry, or deletes its rows once the channel is gone from the map. Database results reach
 * onTaskDone and are posted to the main thread through DbResultRunnable. When they carry id 22004,
 * they replace map entries channel by channel. Lookups go through findAdvert, so the counters
 * change the cached AdvertiseInfo rather than the caller's copy.
 */
package zalrenix

import EVBEBEX.AdvertiseInfo
import android.text.TextUtils
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.BizTask
import com.tencent.component.thread.WorkerTask
import com.tencent.radio.advert.model.StyleChannelAdvertiseBiz
import com.tencent.radio.common.db.DBResult
import com.tencent.radio.common.db.RadioDBWriteTask

object AdvertCacheManager2 : WorkerTask.Callback<DBResult> {

    /**
     * Holds one StyleChannelAdvertiseBiz per channel id; if a channel is missing here when
     * saveChannel runs, its rows are deleted instead of saved.
     */
    private val advertiseMap = HashMap<String, StyleChannelAdvertiseBiz>()

    /**
     * Exposure counts keyed by the advert's gdtAPUrl and held only in memory; HashMap accepts a
     * null key, so all adverts without a url share one count.
     */
    private val exposeCountMap = HashMap<String?, Int>()

    /**
     * Carries a database result onto the main thread so that handleDbResult updates the map there.
     */
    private class DbResultRunnable(private val result: DBResult?) : Runnable {

        override fun run() {
            AdvertCacheManager2.dispatchResult(AdvertCacheManager2, result)
        }
    }

    private fun dispatchResult(manager: AdvertCacheManager2, result: BizResult?) {
        manager.handleDbResult(result)
    }

    /**
     * Acts only when isAdvertValid rejects the cached advert with the same id: that entry is
     * removed, and the new one is stored only if it is valid and has a non-empty id. Example: if a
     * still-valid advert "a" is cached, a second addAdvert for "a" changes nothing.
     */
    fun addAdvert(channelId: String, advertiseInfo: AdvertiseInfo) {
        val info = findAdvert(channelId, advertiseInfo.advertID)
        if (!isAdvertValid(channelId, info)) {
            removeAdvert(channelId, info?.advertID)
            if (isAdvertValid(channelId, advertiseInfo)) {
                val id = advertiseInfo.advertID ?: return
                if (!TextUtils.isEmpty(id)) {
                    var biz = advertiseMap.get(channelId)
                    // On first use, the channel entry is created with an empty list.
                    if (biz == null) {
                        biz = StyleChannelAdvertiseBiz()
                        biz.channelId = channelId
                        biz.advertiseList = ArrayList()
                        advertiseMap.put(channelId, biz)
                    }
                    Logger3.info("StyleAdvertDataManager", "add channelId=" + channelId + ", id=" + advertiseInfo.advertID)
                    biz.advertiseList.add(advertiseInfo)
                    // Persists the whole channel entry, not only the added advert.
                    saveChannel(channelId)
                }
            }
        }
    }

    fun removeChannel(channelId: String) {
        // After this removal, saveChannel finds no entry, so the write callback deletes the
        // channel's rows; nothing is written when the channel was not cached.
        val biz = advertiseMap.remove(channelId)
        if (biz != null) {
            Logger3.info("StyleAdvertDataManager", "remove channelId=" + channelId + ", adtSize=" + biz.advertiseList?.size)
            saveChannel(channelId)
        }
    }

    /**
     * Removes each id and queues one save per id, so n ids give n write tasks; a null list does
     * nothing.
     */
    fun removeAdvertsById(channelId: String, list: ArrayList<String>?) {
        if (list != null) {
            val i = list.iterator()
            while (i.hasNext()) {
                val adId = i.next()
                removeAdvert(channelId, adId)
                saveChannel(channelId)
            }
        }
    }

    /**
     * Changes only memory; callers that need the change persisted call saveChannel afterwards, as
     * removeAdvertsById does.
     */
    fun removeAdvert(channelId: String?, removeId: String?) {
        if ((removeId != null) && (channelId != null)) {
            val channelBiz = advertiseMap.get(channelId) ?: return
            val advertiseList = channelBiz.advertiseList ?: return
            // Only the first match is removed, matched by exact id: the advert id must equal
            // removeId.
            val removeTarget = advertiseList.firstOrNull {
                removeId == it.advertID
            }
            if (removeTarget != null) {
                channelBiz.advertiseList?.remove(removeTarget)
                Logger3.info("StyleAdvertDataManager", "remove channelId=" + channelId + ", removeID=" + removeId + " , adtId=" + removeTarget.advertID)
            }
        }
    }

    /**
     * Prefers the cached AdvertiseInfo with the same id, so cached counters drive the check; with
     * no id or no cached copy, it checks info as given, which may be null.
     */
    private fun isAdvertValid(channelId: String, info: AdvertiseInfo?): Boolean {
        if ((info != null && info.advertID != null)) {
            findAdvert(channelId, info.advertID)?.let {
                return AdvertUtil.isAdvertiseValid(it)
            }
        }
        Logger3.debug("StyleAdvertDataManager", "can not find real advertiseInfo in cache")
        return AdvertUtil.isAdvertiseValid(info)
    }

    private fun saveChannel(channelId: String) {
        var advert = advertiseMap.get(channelId)
        // A null advert (channel removed) makes StyleAdvertWriteCallback delete the rows for
        // channelId instead of saving.
        RadioDBWriteTask(22005, null, StyleAdvertWriteCallback(advert, channelId))
                .setPriority(BizTask.PRIORITY_NORMAL)
                .execute()
    }

    private fun getExposeCount(info: AdvertiseInfo): Int {
        // Returns zero when the url was never recorded.
        return exposeCountMap.get(info.gdtAPUrl) ?: return 0
    }

    private fun recordExpose(info: AdvertiseInfo) {
        var exposeCount = exposeCountMap.get(info.gdtAPUrl) ?: 0
        exposeCount += 1
        exposeCountMap.put(info.gdtAPUrl, exposeCount)
    }


    /**
     * Returns the first advert in the channel whose id equals advertId; a null or empty id, an
     * unknown channel or a null list gives null.
     */
    private fun findAdvert(channelId: String?, advertId: String?): AdvertiseInfo? {
        if (!TextUtils.isEmpty(advertId)) {
            val channelBiz = advertiseMap.get(channelId) ?: return null
            val advertiseList = channelBiz.advertiseList ?: return null
            val result = advertiseList.firstOrNull {
                advertId == it.advertID
            }
            return result
        }
        return null
    }

    /**
     * Counts only adverts found in the cache and still valid. The Int.MAX_VALUE guard keeps
     * clickCount from wrapping negative. Returns true only when the count changed and a save was
     * queued.
     */
    fun increaseClickCount(channelId: String, info: AdvertiseInfo): Boolean {
        var result = false
        val realInfo = findAdvert(channelId, info.advertID)
        if (realInfo == null) {
            Logger3.warn("StyleAdvertDataManager", "increaseClickCount called, but realInfo is null")
            return false
        }

        Logger3.debug("StyleAdvertDataManager", "increaseClickCount() called with: channelId=" + channelId + ", id=[" + realInfo.advertID + "], exposeCount=[" + realInfo.clickCount + "]")

        if (isAdvertValid(channelId, realInfo)) {
            if (realInfo.clickCount < Int.MAX_VALUE) {
                realInfo.clickCount++
                saveChannel(channelId)
                result = true
            }
        }
        return result
    }

    /**
     * Counts exposure at most once per gdtAPUrl while this object lives: the first call records
     * the url and bumps the cached exposeCount. Example: two calls for one advert return true,
     * then false.
     */
    fun increaseExposeCount(channelId: String, info: AdvertiseInfo): Boolean {
        var result = false
        val realInfo = findAdvert(channelId, info.advertID)
        if (realInfo == null) {
            Logger3.warn("StyleAdvertDataManager", "increaseExposeCount called, but realInfo is null")
            return false
        }

        Logger3.debug("StyleAdvertDataManager", "increaseExposeCount() called with: channelId=" + channelId + ", id=[" + realInfo.advertID + "], exposeCount=[" + realInfo.exposeCount + "]")

        if (isAdvertValid(channelId, realInfo)) {
            if (getExposeCount(info) < 1) {
                recordExpose(info)
                realInfo.exposeCount++
                saveChannel(channelId)
                result = true
            }
        }
        return result
    }


    override fun onTaskDone(caller: WorkerTask<DBResult>?, result: DBResult?) {
        // Hands the result to the main thread, where handleDbResult runs.
        MainThreadUtils.runOnMain(DbResultRunnable(result))
    }

    private fun handleDbResult(result: BizResult?) {
        val bizResult = result ?: return
        // Results with any other id are dropped.
        if (bizResult.id != 22004) {
            return
        }
        // Each StyleChannelAdvertiseBiz in the list replaces the map entry for its channel; other
        // elements are skipped, and channels absent from the list keep their cached entries.
        val biz = bizResult.data as List<*>?
        if (bizResult.succeed && biz != null) {
            val iterator = biz.iterator()
            while (iterator.hasNext()) {
                val e = iterator.next()
                e.let {
                    if (e is StyleChannelAdvertiseBiz) {
                        advertiseMap[e.channelId] = e
                    }
                }
            }
        } else {
            Logger3.error("StyleAdvertDataManager", "MSG_GET_STYLE_ADVERT_FROM_DB failed")
        }
    }
}
