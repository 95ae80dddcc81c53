/*
 * Runs a buy-and-download screen for an album. It tracks which show groups the user has selected,
 * works out the price, the savings and the storage-size texts, and publishes them through
 * observable fields and helper controllers for data binding. bindAlbum must run before any
 * selection arrives, because it sets the lateinit statuses and the showId that the price code
 * reads. Each selection reaches updateSelectedShowGroup through selectionFunction; that method
 * stores the selection, recomputes totalPrice, pushes it to the coupon and button controllers,
 * refreshes the size texts and switches the buy, download and notice flags. setOnClickCallback
 * must be called before any click, since both click paths use mOnClickCallback.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.Coupon
import EVBEBEX.GetAlbumAndShowRsp
import EVBEBEX.ItemStatus

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.tencent.radio.R
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.pay.model.BalanceInfo

import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class BuyDownloadViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val downloadSelector: DownloadSelector = DownloadSelector(fragment)
    /**
     * Set in bindAlbum and read by nearly every price method, so reading it before bindAlbum
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAlbumStatus: ItemStatus
    private lateinit var mUnitStatus: ItemStatus
    /**
     * Stays null until the first selection update fetches it from MyBalanceManager; coupon changes
     * reuse the last fetched value.
     */
    private var balanceInfo: BalanceInfo? = null

    private lateinit var mOnClickCallback: OnClickCallback

    private var albumId: String? = null
    private var showId: String? = null
    private var sourceInfo: String? = null

    /**
     * Null until the first selection callback; calcSelectedSizes dereferences it with !!, so
     * refreshSizeTexts needs at least one selection first.
     */
    private var selectedGroups: Collection<DownloadShowGroup>? = null
    private var jindouAmount: Int = 0
    private var unitCount: Int = 0
    private var sizePerUnit: Int = 0

    private var selectedCount: Int = 0
    private var totalPrice = 0
    /**
     * Free storage in whole MB summed over all storage paths; computed once in init and not
     * refreshed afterwards.
     */
    private var totalSize: Long = 0
    private var highQuality: Boolean = true
    /**
     * Chosen by updatePriceText and updateMemberDownloadText; decides whether the buy button or
     * the download button is shown.
     */
    private var vipOnly: Boolean = true
    lateinit var mLowQualityText: String
    lateinit var mHighQualityText: String


    val showDownloadButton = ObservableBoolean(false)
    val showBuyButton = ObservableBoolean(false)
    val showNotice = ObservableBoolean(false)
    val downloadVisible = ObservableBoolean(true)
    val textVisible = ObservableBoolean(true)
    val freeDownloadText = ObservableField<String>()

    val couponController = CouponController(fragment)
    val priceCalculator = QqMemberGuideViewModel(fragment)
    private val downloadOptions = DownloadOptions()
    val downloadTextState = DownloadTextState()
    val vipTextState = VipTextState()

    val downloadButtonController = BuyButtonController(fragment, couponController)

    companion object {
        // 0x00100000 is 1,048,576 bytes, so dividing a byte count by it gives whole mebibytes,
        // truncated.
        private const val SIZE_LEVEL_MB = 0x00100000L
    }

    private val selectionFunction = ShowGroupSelectionFunction(this)

    init {
        // Selection events go through the five-argument function object, which ends in
        // updateSelectedShowGroup.
        downloadSelector.setSelectionListener(SelectionListenerAdapter(selectionFunction))
        vipTextState.visibility.set(View.GONE)
        downloadButtonController.setDownloadOptions(downloadOptions)
        // The !! throws if no storage paths are returned.
        val ss = DefaultDownloadDirProvider.getStoragePaths()!!
        // For example, two paths with 3 GiB and 1 GiB free give 4096.
        totalSize = getStorageSizeMb(ss)

        downloadSelector.setTextListener(object : DownloadSelector.TextListener {
            override fun onTextChanged(text: String) {
                // The text itself is ignored; only the price/size button state is recomputed.
                updateDownloadState()
            }

        })
        couponController.setCouponListener(object : CouponController.CouponListener {
            override fun onCouponChanged(coupon: Coupon?) {
                // Uses the last stored totalPrice and balance, so the button reflects the new
                // coupon without a new selection.
                downloadButtonController.updatePrice(totalPrice, balanceInfo)
                updateDownloadState()
            }
        })
    }

    fun setHighQuality(value: Boolean) {
        highQuality = value
    }

    val isHighQuality: Boolean
        get() {
            return highQuality
        }

    fun setDownloadVisible(value: Boolean) {
        downloadVisible.set(value)
    }


    fun bindAlbum(album: Album, showId: String, rsp: GetAlbumAndShowRsp) {
        albumId = album.albumID
        this.showId = showId
        // Both statuses must be present or !! throws; they have to be set before updatePriceText,
        // which reads them.
        mUnitStatus = rsp.payShowStatus!!
        mAlbumStatus = rsp.payAlbumStatus!!
        updatePriceText()

        couponController.setAlbumId(albumId)
        sourceInfo=album.sourceInfo
        downloadSelector.bindAlbum(albumId,sourceInfo)
        downloadSelector.expandableListAdapter.setHighQuality(highQuality)
        downloadVisible.set(false)
    }

    /**
     * Chooses vipOnly and the free-download text. An origin price of 0 means free: with
     * timeLimitStart > 0 it shows the remaining milliseconds until limitFreeTime.end_time,
     * otherwise a plain download label. A paid album that is not limit-free becomes VIP-only; a
     * limit-free one is handled by updateMemberDownloadText.
     */
    private fun updatePriceText() {
        val now: Long = TimeCheckManager.getInstance().serverTimeMillis
        if (mAlbumStatus.vipState!!.originPrice == 0) {
            //限免
            vipOnly = false
            if (mAlbumStatus.vipState!!.timeLimitStart > 0) {
                val end = mAlbumStatus.limitFreeTime?.end_time!!
                val freeTime: Long = end - now

                freeDownloadText.set(RadioUtil.getString(R.string.album_detail_download_limit_free, VipPayUtils.formatTimeLimit(freeTime)))
            } else {
                //下载
                freeDownloadText.set(RadioUtil.getString(R.string.download))
            }
        } else {
            //收费
            if (!AlbumStatusChecker.isAlbumLimitFree(mAlbumStatus)) {
                //非限时限免
                vipOnly = true
            } else {
                //限时限免
                updateMemberDownloadText(now)
            }

        }
    }

    /**
     * Member-free albums clear vipOnly and show either the QQ VIP text or the time left until
     * vipState.timeLimitEnd. Otherwise the album is VIP-only, and the VIP strip is shown when the
     * album or unit status is VIP-only.
     */
    private fun updateMemberDownloadText(now: Long) {
        if (AlbumStatusChecker.isMemberFree(mAlbumStatus)) {
            //VIP免费
            vipOnly = false
            if (AlbumStatusChecker.isQqVipFree(mAlbumStatus)) {
                freeDownloadText.set(RadioUtil.getString(R.string.qq_vip_album_free_download))
            } else {
                val freeTime: Long = mAlbumStatus.vipState!!.timeLimitEnd - now
                freeDownloadText.set(RadioUtil.getString(R.string.album_detail_download_limit_member, VipPayUtils.formatTimeLimit(freeTime)))
            }
        } else {
            vipOnly = true
            //非限免
            if ((AlbumStatusChecker.isVipOnly(mAlbumStatus)
                            ||  (AlbumStatusChecker.isVipOnly(mUnitStatus)))) {
                vipTextState.visibility.set(View.VISIBLE)
                val accountManager = RadioContext.get().accountManager
                val currentUser = accountManager.currentUser
                // With no logged-in user the strip that was just made visible is hidden again.
                if (currentUser != null) {
                    val userQQVipInfo = currentUser.qqVipInfo
                    vipTextState.vipIcon.set(userQQVipInfo?.icon)
                } else {
                    vipTextState.visibility.set(View.GONE)
                }
            }
        }
    }

    /**
     * The view argument is unused; the click is forwarded to the callback's onBuyClick.
     */
    fun onDownloadClick(v: View?) {
        mOnClickCallback.onBuyClick()
    }

    /**
     * Runs after selectedCount is stored, because calcDiscount reads that field.
     */
    private fun updateSaveText(showId: String) {
        this.showId = showId
        jindouAmount = calcDiscount()
        val accountManager = RadioContext.get().accountManager
        // Logged-in QQ VIPs get save texts only while the VIP strip is visible; other users with a
        // discounted album or unit status get the figures passed to priceCalculator instead.
        if (accountManager.isLogin && QqMemberUtil.isQqVip)   {
            //qq会员
            if (vipTextState.visibility.get() == View.VISIBLE) {
                val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(mAlbumStatus)
                if (purchaseType == 1003
                        || (purchaseType == 1004 && mUnitStatus.vipState!!.type == 0)) {
                    val save = mAlbumStatus.vipState!!.originPrice - mAlbumStatus.vipState!!.vipPrice
                    vipTextState.saveText.set(RadioUtil.getString(R.string.buy_album_whole_save_price, save))
                }
                vipTextState.saveText.set(RadioUtil.getString(R.string.save_jindou, jindouAmount))
            }
        } else if ((AlbumStatusChecker.isDiscounted(mAlbumStatus))
                || (AlbumStatusChecker.isDiscounted(mUnitStatus))) {
            priceCalculator.bindStatus(mAlbumStatus, mUnitStatus, 3, false,
                    jindouAmount,  selectedCount)
        }
    }

    /**
     * If something is selected, the album status is VIP-only and the unit status is not, the
     * saving is counted once for the whole album. Otherwise it is the per-unit saving times
     * selectedCount; for example, origin 10, VIP 8 and 5 selected give 10.
     */
    private fun calcDiscount(): Int {
        if (downloadSelector.expandableListAdapter.isAnySelected
                && AlbumStatusChecker.isVipOnly(mAlbumStatus) && !AlbumStatusChecker.isVipOnly(mUnitStatus)) {
            //非VIP价格按照专辑来计算
            return mAlbumStatus.vipState!!.originPrice - mAlbumStatus.vipState!!.vipPrice
        }
        return (mUnitStatus.vipState!!.originPrice - mUnitStatus.vipState!!.vipPrice) * selectedCount
    }

    private fun updateSelectedShowGroup(selectedGroups: Collection<DownloadShowGroup>, showAmount: Int, selectedCount: Int, unitCount: Int, sizePerUnit: Int) {
        // A forbidden download disables the list and returns before any field is stored, so the
        // previous selection, price and texts remain.
        if (selectedCount > 0) {
            if (AlbumStatusChecker.isDownloadForbidden(mAlbumStatus)) {
                ToastUtils.show(context, R.string.download_forbidden)
                downloadSelector.expandableListAdapter.setEnabled(false)
                return
            }
        }
        this.selectedGroups = selectedGroups
        // Stored before updateDownloadState and calcDiscount, which both read the field.
        this.selectedCount = selectedCount
        // Uses the album-wide price, VIP or origin depending on QQ VIP, in the same case as
        // calcDiscount; otherwise selectedCount * unitCount, e.g. 4 × 5 = 20.
        val totalPrice = if(downloadSelector.expandableListAdapter.isAnySelected
                && AlbumStatusChecker.isVipOnly(mAlbumStatus)
                && !AlbumStatusChecker.isVipOnly(mUnitStatus)) {
            if(QqMemberUtil.isQqVip) {
                mAlbumStatus.vipState!!.vipPrice
            } else {
                mAlbumStatus.vipState!!.originPrice
            }
        } else {
            selectedCount * unitCount
        }
        this.totalPrice = totalPrice
        this.unitCount = unitCount
        this.sizePerUnit = sizePerUnit
        updateDownloadState()
        couponController.setPriceAndCount(totalPrice, unitCount)
        refreshSizeTexts()

        val balanceManager = MyBalanceManager.get()
        balanceInfo = balanceManager.balance
        downloadButtonController.updatePrice(totalPrice, balanceInfo)
        // The buy-and-download label is applied only when the controller left the button enabled
        // after updatePrice.
        if (downloadButtonController.buttonEnabled.get()) {
            downloadButtonController.buttonText.set(RadioUtil.getString(R.string.buy_and_download))
        }
        // A zero price with shows present overrides the label with plain download.
        if (totalPrice == 0 && showAmount > 0) {
            downloadButtonController.buttonText.set(RadioUtil.getString(R.string.download))
        }
        // showId comes from bindAlbum; without it !! throws.
        updateSaveText(showId!!)
        showDownloadButton.set(!vipOnly && showAmount > 0)
        showBuyButton.set(vipOnly && showAmount > 0)
        showNotice.set(showAmount > 0)
    }

    /**
     * Example: sizePerUnit 3 and 4 selected give 12; showPrice is called with 12 unless it is zero
     * or equals totalPrice, and the button is hidden otherwise.
     */
    private fun updateDownloadState() {
        val size = sizePerUnit * selectedCount
        val buttonNeed = size > 0 && selectedCount > 0 && size != totalPrice
        if (buttonNeed) {
            downloadButtonController.showPrice(size,
                    AlbumStatusChecker.isAlbumLimitFree(mAlbumStatus))
        } else {
            downloadButtonController.hide()
        }
    }

    /**
     * Bytes are summed first and divided once, so truncation happens only on the total.
     */
    private fun getStorageSizeMb(paths: Array<String>): Long {
        var size: Long = 0
        for (path in paths) {
            size += DefaultDownloadDirProvider.getFreeBytes(path)
        }
        return size / SIZE_LEVEL_MB
    }

    /**
     * Returns (standard size, high-quality size) in bytes. Fully selected groups use their group
     * totals; partial groups are summed per show through sumShowSize.
     */
    private fun calcSelectedSizes(): Pair<Long, Long> {
        var size: Long = 0
        var hqSize: Long = 0
        selectedGroups!!.forEach { downloadGroup ->
            if (downloadGroup.isAllSelected) {
                size += downloadGroup.allSize
                hqSize += downloadGroup.selectedSize
            } else {
                size += sumShowSize(downloadGroup.selectedDownloadShowMap, false)
                hqSize += sumShowSize(downloadGroup.selectedDownloadShowMap, true)
            }
        }
        return Pair(size, hqSize)
    }

    /**
     * Sizes are compared in MB against totalSize. If the chosen quality's size is smaller, the
     * normal text is shown enabled; otherwise a red no-space text is shown disabled.
     */
    fun refreshSizeTexts() {
        val sizePair = calcSelectedSizes()
        val size = sizePair.first / SIZE_LEVEL_MB
        val hqSize = sizePair.second / SIZE_LEVEL_MB
        // total storage in GB with one decimal
        val totalNew = String.format("%.1f", totalSize.toFloat() / 1024)
        mLowQualityText = RadioUtil.getString(R.string.album_detail_download_size_low, size, totalNew)
        mHighQualityText = RadioUtil.getString(R.string.album_detail_download_size_high, hqSize, totalNew)

        if (highQuality) {
            if (hqSize < totalSize) {
                setDownloadText(mHighQualityText, true)
            } else {
                setDownloadText(buildNoSpaceText(hqSize), false)
            }
        } else {
            if (size < totalSize) {
                setDownloadText(mLowQualityText, true)
            } else {
                setDownloadText(buildNoSpaceText(size), false)
            }
        }
    }

    fun setOnClickCallback(onClickCallback: OnClickCallback) {
        this.mOnClickCallback = onClickCallback
        downloadButtonController.setBuyClickListener(object : BuyButtonController.BuyClickListener {
            override fun onBuyClick() {
                // This price is the unit origin price times selectedCount, not totalPrice, and it
                // is sent along with buyAmount and the selected coupon id.
                val    price: Int = mUnitStatus.vipState!!.originPrice * selectedCount
                mOnClickCallback.onDownloadConfirmed(selectedGroups, price,
                        downloadButtonController.buyAmount.get(), selectedCount,
                        couponController.getSelectedCouponId())
            }
        })
    }

    /**
     * Colours from the first "(" up to, but not including, the last character. If the string has
     * no "(", indexOf returns -1 and setSpan throws.
     */
    private fun buildNoSpaceText( size: Long): SpannableString {
        val spanString: SpannableString
        spanString = if (highQuality) {
            SpannableString(RadioUtil.getString(R.string.album_detail_download_none_space_high, size))
        } else {
            SpannableString(RadioUtil.getString(R.string.album_detail_download_none_space_low, size))
        }
        val red = ForegroundColorSpan(RadioUtil.getColor(R.color.mark_bg_red_color))
        val startSpan = spanString.toString().indexOf("(")
        val endWith = spanString.length - 1
        spanString.setSpan(red, startSpan, endWith, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * One flag drives the text state, the notice and textVisible together, so they are always
     * shown or hidden as a group.
     */
    fun setDownloadText(text: CharSequence, enabled: Boolean) {
        downloadTextState.text.set(text)
        downloadTextState.enabledState.set(enabled)
        downloadButtonController.noticeVisible.set(enabled)
        textVisible.set(enabled)
    }

    /**
     * Takes the first value of each getValueRange pair as high quality and the second as standard,
     * and sums them in Int.
     */
    private fun sumShowSize(map: Map<String, Map<Byte, Int>>, hq: Boolean): Int {
        var lqSize = 0
        var hqSize = 0
        for (pair in map.values) {
            val sizePair = ShowInfoUtil.getValueRange(pair)
            hqSize += sizePair!!.first
            lqSize += sizePair!!.second
        }
        return if (hq) hqSize else lqSize
    }


    /**
     * onBuyClick comes from the download click; onDownloadConfirmed comes from the buy button with
     * the groups, price, buyAmount, count and coupon id.
     */
    interface OnClickCallback {
        fun onBuyClick()

        fun onDownloadConfirmed(groups: Collection<BaseShowGroup>?, price: Int, balance: Int,
                                selectCount: Int, couponId: String?)
    }

     /**
      * A five-argument function object bound to one view model; invoke casts the receiver and
      * calls the private updateSelectedShowGroup, while owner, name and signature describe that
      * target for reflection.
      */
     private class ShowGroupSelectionFunction(target: BuyDownloadViewModel) : FunctionReference(5, target),
             Function5<Collection<DownloadShowGroup>, Int, Int, Int, Int, Unit> {
        override fun getOwner(): KDeclarationContainer {
            return Reflection.getOrCreateKotlinClass(BuyDownloadViewModel::class.java)
        }

        override fun getName(): String {
            return "updateSelectedShowGroup"
        }

        override fun getSignature(): String {
            return "updateSelectedShowGroup(Ljava/util/Collection;IIII)V"
        }

        override fun invoke(p1: Collection<DownloadShowGroup>, p2: Int, p3: Int, p4: Int, p5: Int) {
            (receiver as BuyDownloadViewModel)
                    .updateSelectedShowGroup(p1, p2, p3, p4, p5)
        }
    }
}
