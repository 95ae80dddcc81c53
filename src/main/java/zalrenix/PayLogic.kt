/*
 * Tracks the payment state of one album or one show and reports each state change to a
 * PayActionListener. setup stores the target and payMode (0 for album, 1 for show), resets the
 * state and, through needLoad, either settles on a state at once or marks it loading. It then
 * resolves an ItemStatus that was passed in, or waits for one from the pay cache (itemCallback) or
 * from a sync broadcast (onItemStatusUpdate). Every resolved status goes through applyItemStatus
 * and then renderItemStatus, which picks a PayStatus. updatePayStatus stores that status and
 * delivers it on the main thread. The subscribed flag keeps the broadcast listener registered at
 * most once.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.ItemStatus
import EVBEBEX.Show

import android.text.TextUtils

import com.tencent.radio.pay.logic.PayStatus
import com.tencent.radio.pay.model.PayItemInfo

/**
 * 单曲、专辑维度支付状态维护逻辑
 */
class PayLogic(private val delegate: PayActionListener, private val listener: ItemStatusListener) {
    var album: Album? = null
        private set
    private var show: Show? = null

    private var payMode: Int = 0
    private var subscribed = false

    var itemStatus: ItemStatus? = null
        private set
    /**
     * This is volatile because updatePayStatus can write it on a background thread, before the
     * notification is posted to the main thread.
     */
    @Volatile var payStatus = PayStatus.STATE_UNINIT
        private set

    /**
     * Cache results arrive here and take the same path as broadcast updates. The type and id
     * arguments are not checked.
     */
    private val itemCallback = object : AsyncPayStatusListener() {
        override fun dispatchPayStatus(type: Int, albumId: String?, showId: String?, info: PayItemInfo?) {
            applyItemStatus(info?.itemStatus)
        }
    }

    /**
     * The fields are replaced before unsubscribe runs, so the listener removal uses the new album
     * and show ids.
     */
    fun setup(album: Album?, show: Show?, payMode: Int, itemStatus: ItemStatus?) {
        this.album = album
        this.show = show
        this.payMode = payMode
        this.itemStatus = itemStatus
        payStatus = PayStatus.STATE_UNINIT
        unsubscribe()
        if (needLoad()) {
            subscribe()
        }
    }

    /**
     * This is not a pure query. The branch it takes sets the status, and it may resolve a status
     * or subscribe to the cache. Any payMode other than 0 or 1 leaves the state untouched and
     * returns false.
     */
    fun needLoad(): Boolean {
        return when (payMode) {
            0 -> loadForAlbum(album)
            1 -> loadForShow(album, show)
            else -> false
        }
    }

    private fun renderItemStatus(status: ItemStatus?) {
        if (status == null) {
            updatePayStatus(PayStatus.STATE_ERROR)
            return
        }
        // A purchase overrides chargeStatus, so a bought item reports STATE_HAS_PAY even when it
        // is chargeable.
        if (status.isPurchased == 1) {
            //已购买过，无需其它操作
            updatePayStatus(PayStatus.STATE_HAS_PAY)
            return
        }
        val chargeStatus = status.chargeStatus
        when (chargeStatus) {

            0 -> {
                updatePayStatus(PayStatus.STATE_FREE)
            }
            1 -> {
                renderChargeState(status)
            }
            2 -> {
                updatePayStatus(PayStatus.STATE_LIMIT_TIME)
            }
            else -> updatePayStatus(PayStatus.STATE_ERROR)
        }
    }
    /**
     * 收费内容：按支付维度判断激励解锁、需购买或其他付费类型
     */
    private fun renderChargeState(status: ItemStatus) {
        // When there is no purchase method, the status stays at its last value, usually
        // STATE_LOADING.
        val method = status.itemPurchaseMethod
        if (method == null) {
            Logger.warn(TAG, "renderChargeState fail, itemStatus.itemPurchaseMethod is null")
            return
        }
        // In both modes, ad unlock takes precedence when the show can be bought and a free reward
        // is available. After that, the method matching the mode means the item needs paying, and
        // the opposite method means another pay type applies.
        if (payMode == 0) {
            if (method.isShowPurchased == 1 && BizRewardAdvertManager.canShowFreeReward(status)) {
                updatePayStatus(PayStatus.STATE_ADV_UNLOCK)
                return
            }
            if (method.isAlbumPurchased == 1) {
                updatePayStatus(PayStatus.STATE_NEED_PAY)
            } else if (method.isShowPurchased == 1) {
                updatePayStatus(PayStatus.STATE_OTHER_PAY_TYPE)
            } else {
                updatePayStatus(PayStatus.STATE_ERROR)
            }
        } else if (payMode == 1) {
            if (method.isShowPurchased == 1 && BizRewardAdvertManager.canShowFreeReward(status)) {
                updatePayStatus(PayStatus.STATE_ADV_UNLOCK)
                return
            }
            if (method.isShowPurchased == 1) {
                updatePayStatus(PayStatus.STATE_NEED_PAY)
            } else if (method.isAlbumPurchased == 1) {
                updatePayStatus(PayStatus.STATE_OTHER_PAY_TYPE)
            } else {
                updatePayStatus(PayStatus.STATE_ERROR)
            }
        }
    }

    /**
     * This returns true only when the album is chargeable, meaning a status is being resolved or
     * awaited. A missing album gives STATE_NO_DATA and a free album gives STATE_FREE.
     */
    private fun loadForAlbum(album: Album?): Boolean {
        if (album == null) {
            updatePayStatus(PayStatus.STATE_NO_DATA)
            return false
        }
        val albumId = album.albumID
        if (album.isCharge != 1) {
            updatePayStatus(PayStatus.STATE_FREE)
            return false
        }
        updatePayStatus(PayStatus.STATE_LOADING)
        if (itemStatus != null) {
            applyItemStatus(itemStatus)
        } else {
            PayCacheManager.getInstance().subscribe(0, albumId, itemCallback)
        }
        return true
    }

    private fun loadForShow(album: Album?, show: Show?): Boolean {
        if (show == null) {
            updatePayStatus(PayStatus.STATE_NO_DATA)
            return false
        }
        var albumId = show.albumID
        // A show without its own album id falls back to the album's id, so the cache subscription
        // still gets one.
        if (TextUtils.isEmpty(albumId) && album != null) {
            albumId = album.albumID
        }
        val showId = show.showID
        if (show.isCharge != 1) {
            updatePayStatus(PayStatus.STATE_FREE)
            return false
        }
        updatePayStatus(PayStatus.STATE_LOADING)
        if (itemStatus != null) {
            applyItemStatus(itemStatus)
        } else {
            PayCacheManager.getInstance().subscribe(albumId, showId, itemCallback)
        }
        return true
    }

    /**
     * The stored status is replaced even with null, so the price getters read the latest value.
     */
    private fun applyItemStatus(status: ItemStatus?) {
        if (this.itemStatus != status) {
            this.itemStatus = status
        }
        if (status == null) {
            updatePayStatus(PayStatus.STATE_ERROR)
        } else {
            renderItemStatus(status)
        }
    }

    fun getPayItemInfo(): PayItemInfo {
        return PayItemInfo(album?.albumID, RadioUtil.getShowIdOf(show), payMode, itemStatus)
    }

    /**
     * The delegate can veto the transition. If it does, neither payStatus nor any callback
     * changes.
     */
    private fun updatePayStatus(status: PayStatus) {
        if (!delegate.isStatusChanged(status)) return
        payStatus = status
        if (!MainThreadUtils.isMainThread()) {
            MainThreadUtils.postToMain {
                notifyPayStatus(status, true)
            }
        } else {
            notifyPayStatus(status, true)
        }
    }

    /**
     * Each known status triggers one specific delegate callback, and every status then triggers
     * onPayStatusChanged.
     */
    private fun notifyPayStatus(status: PayStatus, needUpdateUI: Boolean) {
        when (status) {
            PayStatus.STATE_NO_DATA -> delegate.onLoadEnd()
            PayStatus.STATE_ERROR -> delegate.hideLoading()
            PayStatus.STATE_LOADING -> delegate.showLoading()
            PayStatus.STATE_FREE -> delegate.onOrderChanged()
            PayStatus.STATE_LIMIT_TIME -> delegate.onPayCancel()
            PayStatus.STATE_NEED_PAY -> delegate.onPaySuccess()
            PayStatus.STATE_ADV_UNLOCK -> delegate.onBalanceChanged()
            PayStatus.STATE_HAS_PAY -> delegate.onPayFailed()
            PayStatus.STATE_OTHER_PAY_TYPE -> delegate.onPayTimeout()
            else -> {
            }
        }
        delegate.onPayStatusChanged(status, needUpdateUI)
    }

    /**
     * Updates for the other pay mode are ignored. The ids can match in three ways: an exact pair,
     * by show id when there is no local album id, or by album id when there is no local show id.
     * For example, with local album "a1" and no show, a broadcast for ("a1", "s9") passes through
     * albumMatch.
     */
    fun onItemStatusUpdate(albumId: String?, showId: String?, type: Int, itemStatus: ItemStatus) {
        if (type != payMode) {
            return
        }
        val albumId0 = album?.albumID
        val showId0 = show?.showID
        val match = TextUtils.equals(albumId0, albumId) && TextUtils.equals(showId0, showId)
        val showMatch = TextUtils.isEmpty(albumId0) && TextUtils.equals(showId0, showId)
        val albumMatch = TextUtils.isEmpty(showId0) && TextUtils.equals(albumId0, albumId)
        if (match || showMatch || albumMatch) {
            applyItemStatus(itemStatus)
        }
    }

    /**
     * This replays the current status synchronously on the caller's thread, without the
     * isStatusChanged check, and with needUpdateUI set to false.
     */
    fun refreshPayStatus() {
        notifyPayStatus(payStatus, false)
    }

    fun subscribe() {
        if (!subscribed) {
            subscribed = true
            val albumId = album?.albumID
            PaySyncBroadcast.getInstance().addListener(albumId, show?.showID, payMode, listener)
        }
    }

    fun unsubscribe() {
        if (subscribed) {
            subscribed = false
            val albumId = album?.albumID
            PaySyncBroadcast.getInstance().removeItemListener(albumId, show?.showID, payMode, listener)
        }
    }

    /**
     * These three getters read whatever itemStatus is current, which may be null before a status
     * is resolved.
     */
    fun getPrice(): Int {
        return PayUtils.getPayPrice(itemStatus)
    }

    fun getOriginalPrice(): Int {
        return PayUtils.getOriginPrice(itemStatus)
    }

    fun getDiscountPrice(): Int {
        return PayUtils.getDiscountPrice(itemStatus)
    }

    companion object {
        private const val TAG = "BasePayViewLogic"
    }

}
