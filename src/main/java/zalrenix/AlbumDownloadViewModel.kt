/*
 * Backs an album download screen whose bound flags and texts drive download, buy, coupon, size and
 * member-saving views. updateAlbumInfo stores the album and show status and sets the download
 * text. The selector's summary listener then calls updateSelectedShowGroup, which stores counts
 * and prices and refreshes the buy button, size text, buttons and saving text in turn. Coupon and
 * group changes refresh the price display from the stored totalPrice, selectedCount and
 * pricePerItem. setClickCallback must run before onClick, and a summary must arrive before
 * updateSizeText.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.Coupon
import EVBEBEX.GetAlbumAndShowRsp
import EVBEBEX.ItemStatus
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.R
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.pay.model.BalanceInfo

class AlbumDownloadViewModel(fragment: RadioBaseFragment) : BaseViewModel(fragment) {
    /**
     * Number of paid shows in the current selection. Multiplied by per-show prices for the
     * struck-through total, the buy-click total and the per-show saving.
     */
    private var selectedCount: Int = 0
    private var savePrice: Int = 0
    /**
     * Per-show price from the latest summary, passed to the coupon manager as its step.
     */
    private var unitPrice = 0
    /**
     * Per-show original price. Times selectedCount it gives the struck-through total in
     * updateBuyButton.
     */
    private var pricePerItem = 0
    /**
     * Status of the single show from the response. It supplies per-show member prices, while
     * itemStatus holds the album status.
     */
    private var payShowStatus: ItemStatus? = null
    /**
     * Unset until setClickCallback runs, so onClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickCallback: DownloadClickCallback
    private var albumId: String? = null
    private var showId: String? = null
    private var sourceInfo: String? = null
    /**
     * Null until the first summary callback. calculateSelectedSizes dereferences it with !!.
     */
    private var selectedShowGroups: Collection<ShowGroupSelection>? = null
    private var balanceInfo: BalanceInfo? = null
    /**
     * Low-quality text first, high-quality second. It is written by updateSizeDescription just
     * before updateSizeText reads it.
     */
    lateinit var showsSizeDesPair: Pair<String, String>
        private set
    /**
     * Amount charged for the selection, as opposed to the struck-through original total.
     */
    private var totalPrice: Int = 0

    val downloadSelectHelper = AlbumDownloadSelectorViewModel(fragment)
    val purchaseHelper = QqMemberGuideVM(fragment)
    private val downloadPriceHelper = MemberDiscountViewModel()
    val couponManager = CouponSelectViewModel(fragment)
    val buyButtonHelper = BottomPanelData(fragment, couponManager)
    val bottomBarState = BottomBarState()
    val vipInfoState = VipInfoState()
    val downloadEnabled = ObservableBoolean(false)
    val showVipButton = ObservableBoolean(false)
    val showDownloadButton = ObservableBoolean(false)
    val downloadNotAvailable = ObservableBoolean(true)
    val bottomBarVisible = ObservableBoolean(true)
    val highQualitySelected = ObservableBoolean(true)
    val downloadText = ObservableField<String>()
    val itemStatus = ObservableField<ItemStatus>()
    /**
     * Read by updateSelectedShowGroup as needPay. It is false when the download is free-limited or
     * free for the member.
     */
    private var downloadAllowed = true

    // free storage space in MB
    private val totalSize: Long

    /**
     * Read anew on each access, in seconds, and subtracted from end times to get remaining time.
     */
    private val serverTime: Long
        get() = TimeCheckManager.getInstance().realTimeSeconds

    init {
        this.initListeners()
        // Free space is measured once here, so later changes in storage are not reflected in the
        // size checks.
        this.totalSize = calculateTotalSize(DefaultDownloadDirProvider.getStoragePaths())
    }

    /**
     * Coupons are requested even when albumId is null, but the selector group is chosen only for a
     * non-empty id.
     */
    fun updateAlbumInfo(album: Album, showId: String, rsp: GetAlbumAndShowRsp) {
        this.albumId = album.albumID
        this.showId = showId
        this.payShowStatus = rsp.payShowStatus
        this.itemStatus.set(rsp.payAlbumStatus)
        this.sourceInfo = album.sourceInfo
        this.couponManager.requestCouponsByKey(this.albumId)
        if (!TextUtils.isEmpty(this.albumId)) {
            this.downloadSelectHelper.selectGroup(this.albumId!!)
        }
        updateDownloadText()
    }

    /**
     * Three cases. With a member state whose original price is 0, download is not charged and the
     * text shows the remaining free time when both a limit start and a limitFreeTime exist. A
     * non-member status allows payment and leaves the text as it is. Otherwise updateMemberText
     * decides.
     */
    private fun updateDownloadText() {
        downloadNotAvailable.set(false)
        val newStatus = itemStatus.get()
        val vipState = newStatus?.vipState

        if (vipState != null && vipState.originPrice == 0) {
            val remainingTime = getFreeLimitEndText()
            downloadAllowed = false
            val limitStart = vipState.timeLimitStart
            if (limitStart > 0 && remainingTime != null) {
                downloadText.set(ResourceUtils.getFormattedString(R.string.album_detail_download_limit_free, remainingTime))
                return
            }
            downloadText.set(ResourceUtils.getString3(R.string.download))
            return
        }
        if (!ItemStatusUtil.isVip(itemStatus.get())) {
            downloadAllowed = true
            return
        }
        updateMemberText()
    }

    private fun initListeners() {
        // Every selection summary reprices and refreshes the whole panel through
        // updateSelectedShowGroup.
        downloadSelectHelper.setSummaryListener(SelectionListenerAdapter(::updateSelectedShowGroup))
        downloadSelectHelper.setGroupIdListener(object : AlbumDownloadSelectorViewModel.GroupIdListener {
            override fun onGroupIdChanged(groupId: String) {
                updateBuyButton()
            }
        })
        buyButtonHelper.setPriceHelper(downloadPriceHelper)
        couponManager.setChangeListener(object : CouponSelectViewModel.OnCouponChangedListener {
            override fun onCouponChanged(selectedCoupon: Coupon?) {
                // Reprices with the stored totalPrice and balance, so both must already be set by
                // a summary.
                buyButtonHelper.updatePrice(totalPrice, balanceInfo)
                updateBuyButton()
            }
        })
    }

    /**
     * Example: pricePerItem 30 and selectedCount 4 give 120. If totalPrice is 100, 120 is shown
     * struck through. If totalPrice is also 120, the original price is hidden.
     */
    private fun updateBuyButton() {
        val originTotal = pricePerItem * selectedCount
        if (originTotal > 0 && selectedCount > 0 && originTotal != totalPrice) {
            buyButtonHelper.showOriginPrice(originTotal, QqMemberUtil.isQqVip)
        } else {
            buyButtonHelper.hideOriginPrice()
        }
    }

    /**
     * The size for the chosen quality is compared with free space in MB. Example: 500 MB free and
     * a 600 MB selection show the red warning and hide the bottom bar.
     */
    fun updateSizeText() {
        val newSizePair = calculateSelectedSizes()
        val isHighQuality = highQualitySelected.get()

        val newsize = if (isHighQuality) newSizePair.second else newSizePair.first
        // This must run before the showsSizeDesPair read below, which is a lateinit property.
        updateSizeDescription(newSizePair.first, newSizePair.second)
        val format: CharSequence = if (totalSize > newsize) {
            if (isHighQuality) showsSizeDesPair.second else showsSizeDesPair.first
        } else {
            buildSizeSpan(newsize, isHighQuality)
        }
        updateBottomBar(format, totalSize > newsize)
    }

    fun onClick(view: View?) {
        clickCallback.onDownloadClick()
    }

    fun setClickCallback(callback: DownloadClickCallback) {
        clickCallback = callback
        buyButtonHelper.setButtonClickListener(object : BottomPanelData.ButtonClickListener {
            override fun onClick() {
                // The original total comes from the show's per-show original price. Example: 20 ×
                // 3 = 60. With no member state it is sent as 0.
                val originPrice = payShowStatus?.vipState?.originPrice
                // This local shadows the totalPrice field and is computed at each click.
                var totalPrice: Int? = null
                if (originPrice != null) {
                    totalPrice = originPrice * selectedCount
                }
                clickCallback.onClickBuy(selectedShowGroups, totalPrice ?: 0, buyButtonHelper.selectedCount.get(), selectedCount, couponManager.selectedCouponId)
            }
        })
    }

    private fun calculateSelectedSizes(): Pair<Long, Long> {
        var lowQualitySizeTotal: Long = 0
        var highQualitySizeTotal: Long = 0
        // Checked groups count their availableShows and unchecked groups their pendingShows.
        // Division happens once at the end, so a 1.5 MB total truncates to 1.
        for (downloadGroup in selectedShowGroups!!) {
            if (downloadGroup.checked) {
                lowQualitySizeTotal += sumShowSizes(downloadGroup.availableShows, false).toLong()
                highQualitySizeTotal += sumShowSizes(downloadGroup.availableShows, true)
            } else {
                lowQualitySizeTotal += sumShowSizes(downloadGroup.pendingShows, false).toLong()
                highQualitySizeTotal += sumShowSizes(downloadGroup.pendingShows, true)
            }
        }
        // bytes to MB
        return Pair(lowQualitySizeTotal / 1048576, highQualitySizeTotal / 1048576)
    }

    private fun buildSizeSpan(size: Long, isHighQuality: Boolean): SpannableString {
        var sizeStrId = R.string.album_detail_download_none_space_low
        if (isHighQuality) {
            sizeStrId = R.string.album_detail_download_none_space_high
        }
        val text = SpannableString(ResourceUtils.getFormattedString(sizeStrId, size))
        val oRedFAEE0E = ForegroundColorSpan(ResourceUtils.getColor2(R.color.mark_bg_red_color))
        val str = text.toString()
        // The red span runs from the first "(" to just before the last character, so the formatted
        // string must contain "(".
        text.setSpan(oRedFAEE0E, str.indexOf("("), text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun sumShowSizes(showMap: Map<String, Map<Byte, Int>>, isHigh: Boolean): Long {
        var size = 0L
        for (sizeMap in showMap.values) {
            val sizePair = ShowInfoUtil.getValueRange(sizeMap)
            // High quality takes the first value of getValueRange's pair and low quality the
            // second.
            size += if (isHigh) sizePair.first else sizePair.second
        }
        return size
    }

    /**
     * Free bytes are summed over all paths before one division to MB. A null or empty array yields
     * 0.
     */
    private fun calculateTotalSize(storagePaths: Array<String>?): Long {
        var size: Long = 0
        if (storagePaths != null && storagePaths.isNotEmpty()) {
            var freeBytes: Long = 0
            for (storagePath in storagePaths) {
                freeBytes += DefaultDownloadDirProvider.getFreeBytes(storagePath)
            }
            size = freeBytes / 1048576
        }
        return size
    }

    private fun updateSelectedShowGroup(groups: Collection<ShowGroupSelection>, showCount: Int, payShowCount: Int, price: Int, originPrice: Int) {
        val status = itemStatus.get()
        val needPay = downloadAllowed && showCount > 0
        // Selections with paid shows under a forbidden status are rejected. This clears select-all
        // and keeps the previous stored state.
        if (payShowCount > 0 && ItemStatusUtil.isDownloadForbidden(status)) {
            ToastUtils.show(context, R.string.download_forbidden)
            downloadSelectHelper.selectionManager.isSelectAll = false
        } else {
            selectedShowGroups = groups
            selectedCount = payShowCount
            // In selection mode the whole-album price applies. Otherwise, for example, 5 paid
            // shows at 10 cost 50.
            totalPrice = if (isDownloadSelectionMode()) getVipPrice() else payShowCount * price
            unitPrice = price
            pricePerItem = originPrice
            balanceInfo = MyBalanceManager.get().balanceInfo
            // These refreshes read the fields set just above, so the assignments must come first.
            updateBuyButton()
            updateSizeText()
            updateButtons(showCount > 0, needPay)
            updateSavePrice()
        }
    }

    private fun updateSavePrice() {
        val status = itemStatus.get()
        this.savePrice = calculateSavePrice()
        var price = ResourceUtils.getFormattedString(R.string.save_jindou, savePrice)
        // Members with a free or discounted item get the saving through purchaseHelper. Otherwise
        // the text is updated only while the member panel is visible.
        if (QqMemberUtil.isQqVip && isJindouDownloadable()) {
            purchaseHelper.updateStatus(status, payShowStatus, 3, false, savePrice, selectedCount)
        } else if (vipInfoState.vipVisible.get()) {
            if (isWholeAlbumDiscounted) {
                val vipState = status?.vipState
                // For whole-album discounts the text shows the album difference instead of
                // savePrice.
                price = ResourceUtils.getFormattedString(R.string.buy_album_whole_save_price, vipState?.let { it.originPrice - it.vipPrice })
            }
            vipInfoState.savePriceText.set(price)
        }
    }

    private fun calculateSavePrice(): Int {
        val vipState = itemStatus.get()?.vipState
        val payVipState = payShowStatus?.vipState
        // Selection mode counts the album difference once. Otherwise each paid show saves its own
        // difference. Example: 10 − 7 = 3, times 4 shows gives 12.
        return if (isDownloadSelectionMode()) {
            if (vipState != null) {
                vipState.originPrice - vipState.vipPrice
            } else {
                0
            }
        } else {
            if (payVipState != null) {
                (payVipState.originPrice - payVipState.vipPrice) * selectedCount
            } else {
                0
            }
        }
    }

    private fun updateSizeDescription(lowSize: Long, highSize: Long) {
        // Free MB are turned into GB with one decimal, so 2560 becomes 2.5. String.format uses the
        // default locale, so the decimal mark can be a comma.
        val totals = String.format("%.1f", totalSize / 1024f)
        val lowSizeText: String = ResourceUtils.getFormattedString(R.string.album_detail_download_size_low, lowSize, totals)
        val highSizeText: String = ResourceUtils.getFormattedString(R.string.album_detail_download_size_high, highSize, totals)
        showsSizeDesPair = Pair(lowSizeText, highSizeText)
    }

    interface DownloadClickCallback {
        fun onClickBuy(buyGroupList: Collection<BuyGroup>?, originTotalPrice: Int, totalPrice: Int, totalCount: Int, couponId: String?)
        fun onDownloadClick()
    }

    private fun isFreeForMember(): Boolean {
        return ItemStatusUtil.isDiscountType(itemStatus.get()) || ItemStatusUtil.isDiscountType(payShowStatus)
    }

    private fun isJindouDownloadable(): Boolean {
        return ItemStatusUtil.isFreeOrDiscount(itemStatus.get()) || ItemStatusUtil.isFreeOrDiscount(payShowStatus)
    }

    private val isWholeAlbumDiscounted: Boolean
        get() {
            val albumPurchaseType = AlbumPurchaseTypeUtil.getPurchaseType(itemStatus.get())
            val vipState = payShowStatus?.vipState
            // && binds tighter than ||, so type 1003 alone is enough, while 1004 also needs a show
            // member state of type 0.
            return albumPurchaseType == 1003 || albumPurchaseType == 1004 && vipState != null && vipState.type == 0
        }

    /**
     * True only when everything is selected and the discount applies to the album but not to the
     * show.
     */
    private fun isDownloadSelectionMode(): Boolean {
        val adapter = downloadSelectHelper.selectionManager
        val selectAll = adapter.isSelectAll
        val albumDiscountOnly = ItemStatusUtil.isDiscountType(itemStatus.get()) && !ItemStatusUtil.isDiscountType(payShowStatus)
        return selectAll && albumDiscountOnly
    }

    /**
     * One flag drives all four visibility fields, so the bar and buy button appear only when the
     * selection fits in free space.
     */
    private fun updateBottomBar(text: CharSequence, visible: Boolean) {
        bottomBarState.bottomText.set(text)
        bottomBarState.bottomVisible.set(visible)
        buyButtonHelper.visible.set(visible)
        bottomBarVisible.set(visible)
    }

    private fun updateButtons(hasSelection: Boolean, needPay: Boolean) {
        // The coupon manager gets the new cost before the buy button reprices.
        couponManager.setCostAndStep(totalPrice, unitPrice)
        buyButtonHelper.updatePrice(totalPrice, balanceInfo)
        if (buyButtonHelper.buyMode.get()) {
            buyButtonHelper.buttonText.set(ResourceUtils.getString3(R.string.buy_and_download))
        }
        // This runs after the buy-mode label, so a zero total with a selection overrides it with
        // plain download.
        if (totalPrice == 0 && hasSelection) {
            buyButtonHelper.buttonText.set(ResourceUtils.getString3(R.string.download))
        }
        // Download is enabled only when something is selected and no payment is needed. The member
        // button shows exactly when payment is needed.
        downloadEnabled.set(!needPay && hasSelection)
        showVipButton.set(needPay)
        showDownloadButton.set(hasSelection)
    }

    private fun updateMemberText() {
        val downloadText: String
        // This local shadows the itemStatus field, and the local downloadText shadows the field,
        // hence this.downloadText below.
        val itemStatus = itemStatus.get()
        if (ItemStatusUtil.isFreeType(itemStatus)) {
            downloadText = ResourceUtils.getString3(R.string.qq_vip_album_free_download)
        } else {
            downloadText = ResourceUtils.getFormattedString(R.string.album_detail_download_limit_member, getMemberLimitEndText())
        }
        // The text is applied only when the item is free. Otherwise payment is allowed and the
        // member panel is shown for discount types.
        if (ItemStatusUtil.isFree(itemStatus)) {
            downloadAllowed = false
            this.downloadText.set(downloadText)
        } else {
            downloadAllowed = true
            if (isFreeForMember()) {
                vipInfoState.showVip()
            }
        }
    }

    private fun getFreeLimitEndText(): String? {
        // Example: end_time 1000 and serverTime 400 leave 600 seconds. Returns null when there is
        // no status or limitFreeTime.
        val leftTime = itemStatus.get()?.limitFreeTime?.let { it.end_time - serverTime }
        return leftTime?.let { TimeFormatUtils.formatLeftTime(it) }
    }

    private fun getMemberLimitEndText(): String? {
        val leftTime = itemStatus.get()?.vipState?.let { it.timeLimitEnd - serverTime }
        return leftTime?.let { TimeFormatUtils.formatLeftTime(it) }
    }

    /**
     * Members get the member price and others the original price. Either is 0 when no member state
     * exists.
     */
    private fun getVipPrice(): Int {
        return if (QqMemberUtil.isQqVip) itemStatus.get()?.vipState?.vipPrice ?: 0 else itemStatus.get()?.vipState?.originPrice ?: 0
    }

    companion object
}
