/*
 * Decides whether a playback failure carrying the forbidden error code gets one retry: a key
 * refresh followed by a fresh show-detail request, with the outcome handed to the subclass.
 * handleForbidden records the latest show and code, then turns down missing ids, a non-forbidden
 * code, or a second forbidden code for the same show. Otherwise it sets updating and starts either
 * the strong-key fetch (charged shows) or the plain key request. A successful key leads to
 * requestShow with this object as callback, whose result is handled in onBizResult and ends in
 * onUpdateFinishInner, which clears updating and calls onUpdateFinished. The volatile updating
 * flag is checked first by each asynchronous step, so stopUpdate makes in-flight callbacks return
 * without a result.
 */
package zalrenix

import EVBEBEX.Show
import EVBEBEX.ShowInfo
import android.text.TextUtils
import com.tencent.app.base.business.BizResult
import com.tencent.radio.pay.vkey.AudioStrongVkey
import com.tencent.app.base.business.BizCallback

abstract class HttpForbiddenRetryLogic : BizCallback {
    /**
     * Show info from the most recent handleForbidden call. The key callbacks compare it against
     * the show id they started for, and its show is the one re-requested.
     */
    private var showInfo: ShowInfo? = null

    /**
     * Code from the most recent call; together with showInfo it refuses a repeated forbidden code
     * for the same show until the show or code changes or stopUpdate resets it.
     */
    private var errorCode: Int = 0

    /**
     * True from the start of a refresh until onUpdateFinishInner or stopUpdate clears it; read
     * from callback and executor threads, hence volatile.
     */
    @Volatile
    private var updating = false

    /**
     * Returns true when a refresh was started or one is already running for this show, false when
     * no retry happens.
     */
    fun handleForbidden(currentShowInfo: ShowInfo, code: Int): Boolean {
        val showID = currentShowInfo.show?.showID
        val albumId = ResourceUtils.getAlbumId(currentShowInfo)

        val currentErrorCode = code

        val lastShowInfo = showInfo
        val lastShowId = lastShowInfo?.show?.showID
        val lastErrorCode = errorCode

        // Stored before any early return, so even rejected calls become the "last" call. Example:
        // two forbidden codes in a row for show "A"; the first returns true, the second matches
        // lastShowId and lastErrorCode at the next check and returns false.
        showInfo = currentShowInfo
        errorCode = code

        if (showID.isNullOrEmpty() || albumId.isNullOrEmpty()) {
            GLog.d(TAG, "retry fail, showId = $showID" + ", albumId = $albumId")
            return false
        }

        if (TextUtils.equals(lastShowId, showID) && lastErrorCode == getForbiddenErrorCode()) {
            GLog.d(TAG, "retry fail, current showId has retry 403, showId = $showID")
            return false
        }

        if (code != getForbiddenErrorCode()) {
            GLog.w(TAG, "retry fail, current errorCode isn't 403, currentErrorCode = $currentErrorCode")
            return false
        }

        GLog.d(TAG, "403!!! update VKey and showInfo, showId = $showID")

        // Reached for the same show only when the previous call for it carried a different code;
        // the running refresh is reused and no second request starts.
        if (updating && TextUtils.equals(lastShowId, showID)) {
            GLog.d(TAG, "is updating, showId = $showID")
            return true
        }

        updating = true
        // The strong-key path needs both ids, which the first check proved non-empty.
        if (isChargeShow(currentShowInfo)) {
            updateStrongVKey(showID, albumId)
        } else {
            updateVKey(showID)
        }
        return true
    }

    abstract fun getForbiddenErrorCode(): Int

    /**
     * Open for subclasses; by default only isCharge == 1 counts, and a null show gives false.
     */
    open fun isChargeShow(currentShowInfo: ShowInfo): Boolean {
        return currentShowInfo.show?.isCharge == 1
    }

    /**
     * Besides halting callbacks, clearing showInfo and errorCode means the next forbidden code for
     * the same show is no longer seen as a repeat.
     */
    fun stopUpdate() {
        GLog.d(TAG, "stop update")
        updating = false
        showInfo = null
        errorCode = 0
    }

    private fun updateVKey(showId: String) {
        val updateVKeyTask = object : BizCallback {
            override fun onBizResult(result: BizResult) {
                if (!updating) {
                    GLog.d(TAG, "stop update at updateVKey")
                    return
                }

                // showInfo may have been replaced by a later handleForbidden call; the detail is
                // re-requested only if it still refers to showId, otherwise the refresh ends as a
                // failure.
                val currentShowInfo = showInfo
                if (result.succeed && showId == ResourceUtils.getShowId(currentShowInfo)) {
                    GLog.i(TAG, "updateVKey success, start update showInfo")
                    val service = AppContext.get().getService(PlayerInfoService::class.java) as PlayerInfoService
                    // Passing the outer object routes the detail result to onBizResult below.
                    service.requestShow(null, currentShowInfo?.show, null, this@HttpForbiddenRetryLogic)
                } else {
                    onUpdateFinishInner(false, showId, null)
                }
            }
        }
        RadioKeyManager.getInstance().requestVkey(updateVKeyTask)
    }

    private fun updateStrongVKey(showId: String, albumId: String) {
        StrongKeyManager.getInstance().fetchVkey(showId, albumId, object : StrongKeyManager.VkeyCallback {
            override fun onVkeyFetched(vkey: AudioStrongVkey?, success: Boolean) {
                if (!updating) {
                    GLog.d(TAG, "stop update at updateStrongVKey")
                    return
                }

                val currentShowInfo = showInfo
                if (updating && success && vkey != null) {
                    GLog.i(TAG, "updateStrongVKey success, start update showInfo, showId = $showId")
                    // If the current show changed after a successful fetch, this path ends as
                    // success with no new detail, unlike updateVKey, which reports failure in that
                    // case.
                    if (showId == ResourceUtils.getShowId(currentShowInfo)) {
                        val service = AppContext.get().getService(PlayerInfoService::class.java) as PlayerInfoService
                        service.requestShow(null, currentShowInfo?.show, null, this@HttpForbiddenRetryLogic)
                    } else {
                        onUpdateFinishInner(true, showId, null)
                    }
                } else {
                    onUpdateFinishInner(false, showId, null)
                }
            }
        })
    }

    /**
     * Runs on BackgroundExecutor; only results with id 1002 are acted on, so any other id leaves
     * updating set.
     */
    override fun onBizResult(bizResult: BizResult) {
        BackgroundExecutor.execute(Runnable {
            if (!updating) {
                GLog.d(TAG, "stop update at onBizResult")
                return@Runnable
            }

            // result of the show detail request
            if (bizResult.id == 1002) {
                val requestShow = bizResult.get("KEY_REQUEST_SHOW") as Show
                val detail: ShowInfo? = if (bizResult.succeed) {
                    bizResult.get("KEY_SHOW_DETAIL") as ShowInfo
                } else {
                    GLog.d(TAG, "update showInfo fail, " + bizResult.resultMsg)
                    null
                }

                // Reports success even when the detail request failed; the subclass then gets a
                // null newShowInfo.
                onUpdateFinishInner(true, requestShow.showID!!, detail)
            }
        })
    }

    /**
     * Re-checks updating on the executor so a stopUpdate that lands first suppresses the result;
     * updating is cleared before onUpdateFinished, so a new refresh can start from inside that
     * callback.
     */
    private fun onUpdateFinishInner(success: Boolean, showId: String, showInfo: ShowInfo?) {
        BackgroundExecutor.execute(Runnable {
            if (!updating) {
                GLog.d(TAG, "stop update at onUpdateFinishInner")
                return@Runnable
            }

            updating = false
            onUpdateFinished(success, showId, showInfo)
        })
    }

    abstract fun onUpdateFinished(success: Boolean, showId: String, newShowInfo: ShowInfo?)

    companion object {
        private const val TAG = "HttpForbiddenLogic"
    }
}
