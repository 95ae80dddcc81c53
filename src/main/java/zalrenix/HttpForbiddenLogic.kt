/*
 * Recovers playback after a forbidden error code by refreshing a key and then the show info;
 * subclasses receive the outcome through onUpdateResult. isChargeShow decides whether a strong key
 * or a plain key is fetched. On success, the show details are requested from PlayerInfoService
 * with this object as listener, so onBizResult closes the loop. The updating flag, the last show
 * info and the last error code are shared by the entry call and all asynchronous callbacks. reset
 * clears them, and each callback checks updating first, so results that arrive after reset are
 * dropped.
 */
package zalrenix

import EVBEBEX.Show
import EVBEBEX.ShowInfo

import android.text.TextUtils

import com.tencent.app.base.business.BizResult
import com.tencent.radio.pay.vkey.AudioStrongVkey

abstract class HttpForbiddenLogic: BizResultListener {

    /**
     * Volatile because it is written by the caller and read inside asynchronous key and network
     * callbacks.
     */
    @Volatile
    private var updating: Boolean = false
    private var lastShowInfo: ShowInfo? = null
    private var lastErrorCode: Int = 0

    abstract val forbiddenErrorCode: Int

    /**
     * Returns true when a key refresh was started, or is already running for the same show; false
     * means no refresh runs for this call.
     */
    fun retryOnForbidden(currentShowInfo: ShowInfo, currentErrorCode: Int): Boolean {
        val showId = currentShowInfo.show?.showID
        val albumId = RadioUtil.getAlbumOrShowId(currentShowInfo)
        val lastShowId = lastShowInfo?.show?.showID
        val lastErrorCodeTmp = lastErrorCode
        // Recorded before any check, so even calls that return early replace the previous show and
        // error code.
        lastShowInfo = currentShowInfo
        lastErrorCode = currentErrorCode
        if (showId.isNullOrEmpty() || albumId.isNullOrEmpty()) {
            Logger3.warn(TAG, "retry fail, showId = $showId, albumId = $albumId")
            return false
        }

        // Trace: show A fails with forbiddenErrorCode, so a refresh starts and the call returns
        // true. If A fails with that code again, the stored record matches here and the call
        // returns false. This allows one refresh per show until the show or the error code changes
        // or reset runs.
        if (TextUtils.equals(lastShowId, showId) && lastErrorCodeTmp == forbiddenErrorCode) {
            Logger3.warn(TAG, "retry fail, current showId has retry 403, showId = $showId")
            return false
        }

        if (currentErrorCode != forbiddenErrorCode) {
            Logger3.debug(TAG, "retry fail, current errorCode isn't 403, currentErrorCode = $currentErrorCode")
            return false
        }

        Logger3.warn(TAG, "403!!! update VKey and showInfo, showId = $showId")
        // Joining an in-flight refresh for the same show returns true without issuing a second
        // request.
        if (updating && TextUtils.equals(lastShowId, showId)) {
            Logger3.warn(TAG, "is updating, showId = $showId")
            return true
        }

        // Set before the asynchronous request so the callbacks find it true; only
        // onUpdateFinishInner and reset clear it.
        updating = true
        if (isChargeShow(currentShowInfo)) {
            updateStrongVKey(showId, albumId)
            return true
        }

        updateVKey(showId)
        return true
    }

    /**
     * Open so subclasses can change which shows take the strong-key path; by default only isCharge
     * equal to 1 counts.
     */
    open fun isChargeShow(currentShowInfo: ShowInfo): Boolean {
        return currentShowInfo.show?.isCharge == 1
    }

    fun reset() {
        Logger3.warn(TAG, "stop update")
        updating = false
        lastShowInfo = null
        lastErrorCode = 0
    }

    private fun updateVKey(showId: String) {
        RadioKeyManager.getInstance().requestVkey(object : BizResultListener {
            override fun onBizResult(bizResult: BizResult) {
                if (!updating) {
                    Logger3.warn(TAG, "stop update at updateVKey")
                    return
                }

                // The latest show info is read at callback time. The details request goes out only
                // if the key call succeeded and the failed show is still the current one;
                // otherwise the attempt ends as failed.
                val currentShowInfo = lastShowInfo
                if (bizResult.succeed && RadioUtil.getShowId(currentShowInfo) == showId) {
                    Logger3.info(TAG, "updateVKey success, start update showInfo")
                    val playerInfoService = AppContext.getInstance()
                            .getAccountService(PlayerInfoService::class.java) as PlayerInfoService
                    playerInfoService.getShowWithDefaultFlag(null, currentShowInfo?.show, null, this@HttpForbiddenLogic)
                    return
                }

                onUpdateFinishInner(false, showId, null)
            }
        })
    }

    private fun updateStrongVKey(showId: String, albumId: String) {
        StrongKeyManager.getInstance().fetchVkey(showId, albumId, object : StrongKeyManager.VkeyCallback {
            override fun onVkeyFetched(vKey: AudioStrongVkey?, fromCache: Boolean) {
                if (!updating) {
                    Logger3.warn(TAG, "stop update at updateStrongVKey")
                    return
                }

                val currentShowInfo = lastShowInfo
                // Unless the callback delivers a non-null key with fromCache set, the attempt ends
                // as failed.
                if (!updating || !fromCache || vKey == null) {
                    onUpdateFinishInner(false, showId, null)
                    return
                }

                Logger3.info(TAG, "updateStrongVKey success, start update showInfo, showId = $showId")
                if (showId == RadioUtil.getShowId(currentShowInfo)) {
                    val playerInfoService = AppContext.getInstance()
                            .getAccountService(PlayerInfoService::class.java) as PlayerInfoService
                    playerInfoService.getShowWithDefaultFlag(null, currentShowInfo?.show, null,
                            this@HttpForbiddenLogic)
                } else {
                    // Another show is now current, so the attempt is reported as succeeded with no
                    // show info.
                    onUpdateFinishInner(true, showId, null)
                }
            }
        })
    }

    /**
     * Receives the show-details result requested by either key path. It moves to the main thread
     * and handles only results with id 1002, ignoring any other id.
     */
    override fun onBizResult(bizResult: BizResult) {
        MainThreadUtils.runOnMain(Runnable {
            if (!updating) {
                Logger3.warn(TAG, "stop update at onBizResult")
                return@Runnable
            }

            var showInfo: ShowInfo? = null
            if (bizResult.id == 1002) {
                val show = bizResult.get("KEY_REQUEST_SHOW") as Show
                if (bizResult.succeed) {
                    showInfo = bizResult.get("KEY_SHOW_DETAIL") as ShowInfo
                } else {
                    Logger3.warn(TAG, "update showInfo fail, " + bizResult.resultMsg)
                }
                // The succeed flag is true here whether or not the details request worked; a
                // failed request passes null showInfo.
                onUpdateFinishInner(true, show.showID!!, showInfo)
            }
        })
    }

    /**
     * Single exit for every attempt. On the main thread it clears updating and then calls
     * onUpdateResult, unless reset already cleared the flag, in which case nothing is reported.
     */
    private fun onUpdateFinishInner(succeed: Boolean, showId: String, showInfo: ShowInfo?) {
        MainThreadUtils.runOnMain(Runnable {
            if (!updating) {
                Logger3.warn(TAG, "stop update at onUpdateFinishInner")
                return@Runnable
            }
            updating = false
            onUpdateResult(succeed, showId, showInfo)
        })
    }

    abstract fun onUpdateResult(succeed: Boolean, showId: String, showInfo: ShowInfo?)

    companion object {

        private val TAG = "HttpForbiddenLogic"
    }
}
