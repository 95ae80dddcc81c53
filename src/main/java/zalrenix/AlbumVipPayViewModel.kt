/*
 * Drives the VIP price panel of an album page by turning the album and its item status into price
 * texts, flags, a countdown and a panel size and background. onAlbumLoaded stores the album, has
 * the base class load the item status, installs a pay status callback and binds. Every later pay
 * status change rebinds from getItemStatus(). bindAlbumStatus caches the last applied status and
 * skips statuses equal to it, so applyStatus and the exposure report run once per distinct status.
 * Clicks either go to the pay flow through PayUtils or open the QQ member page and report.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.GetAlbumAndShowRsp
import EVBEBEX.ItemStatus
import EVBEBEX.VipState

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import com.tencent.radio.R
import com.tencent.radio.pay.logic.PayStatus

class AlbumVipPayViewModel(context: Context,
                           val pageId: String?) : PayItemViewModel(context), AlbumDataCallback {

    companion object

    @JvmField internal var album: Album? = null // a field: a getter would clash with PayItemViewModel.getAlbum()
    private var itemStatus: ItemStatus? = null

    val vipFree = ObservableBoolean(false)
    val priceText = ObservableField<String>()
    val unitText = ObservableField<String>()
    val originPriceText = ObservableField<String>()
    val limitPriceText = ObservableField<String>()
    val freeVisible = ObservableBoolean()
    val specialOffer = ObservableBoolean(false)
    val showVipFlag = ObservableBoolean(false)
    val countDownVisible = ObservableBoolean(false)
    val countDown = CountdownTipViewModel(context)
    val purchasedFlag = ObservableBoolean(false)
    val couponSupported = ObservableBoolean(false)
    val purchaseLabel = ObservableField<String>()
    val saveText = ObservableField<String>()
    val panelAlpha = ObservableFloat(1f)
    val panelHeight = ObservableInt()
    val panelBackground = ObservableField<Drawable>()


    /**
     * The field is set first because the click handlers and logPriceDebug read this field rather
     * than the response.
     */
    override fun onAlbumLoaded(rsp: GetAlbumAndShowRsp) {
        album = rsp.album
        super.loadItemWithStatus(album, null, 0, rsp.payAlbumStatus)
        setPayStatusListener(PayStatusCallback())
        bindAlbumStatus(album, getItemStatus())
    }

    /**
     * The status argument is not used. The panel is rebuilt from getItemStatus() each time.
     */
    override fun onPayStatusChanged(status: PayStatus?, forced: Boolean) {
        bindAlbumStatus(album, getItemStatus())
    }

    override fun onOffsetChanged(offset: Float) {
        panelAlpha.set(offset)
    }

    override fun onRefreshComplete() {
        countDown.cancel()
    }

    /**
     * Each outcome of PayUtils.handlePayStatus for the current payStatus maps to one listener
     * method. The buy dialogs get the current item status and pageId, and the unload action is
     * only logged.
     */
    fun onPayClick(view: View?) {
        PayUtils.handlePayStatus(context, payStatus, object : PayActionDispatcher.Listener {
            override fun onPriceError() {
                BannerTips.showWarningTip(context, R.string.pay_album_btn_info_error)
            }

            override fun onAdvUnloadAction() {
                Logger3.error("AlbumDetailVipPayViewModel", "onClickAdvUnloadAction: not support")
            }

            override fun onBuyClick() {
                AlbumPurchaseHelper.showBuyDialog(context, album, getItemStatus(), pageId)
            }

            override fun onBuyWithStatusClick() {
                AlbumPurchaseHelper.showBuyDialogWithStatus(context, album, getItemStatus(), pageId)
            }

            override fun onPurchaseClick() {
                AlbumPurchaseHelper.reportPurchaseClick(album, getItemStatus())
            }
        })
    }

    fun onShareClick(view: View?) {
        // The report uses the cached itemStatus field, which stays null until a status has been
        // applied.
        val album = this.album
        QqMemberUtil.openQqMember("xqy", album?.albumID)
        val data = ReportExtraData(album?.albumID, null, album?.sourceInfo)
        VipReportUtil.reportClick("307", "10153", null,
                VipReportUtil.getVipTypeKey(itemStatus), VipReportUtil.getPurchaseMethod(itemStatus),
                0, data)
    }

    private fun bindAlbumStatus(album: Album?, itemStatus: ItemStatus?) {
        // A missing album, status or vip state ends the bind with isLoading false and nothing else
        // changed. The error is logged only when the status or its vip state is missing, not when
        // only the album is.
        if (album == null || itemStatus == null || itemStatus.vipState == null) {
            isLoading.set(false)
            if (itemStatus?.vipState == null) {
                Logger3.error("AlbumDetailVipPayViewModel", "bindView: itemStatus == null")
            }
            return
        }
        isLoading.set(true)
        this.album = album
        // An equal status skips the apply and the exposure report, so repeated pay status changes
        // with the same status neither re-render nor re-report. The album is still stored before
        // this check.
        if (itemStatus == this.itemStatus) {
            return
        }
        this.itemStatus = itemStatus
        logPriceDebug(itemStatus)
        applyStatus(itemStatus)
        AlbumPurchaseHelper.reportPurchaseExpose(album, itemStatus)
    }

    private fun applyStatus(status: ItemStatus) {
        // The VIP flag picks the price source, and vipFree keeps it for updatePanelStyle.
        val isVip = ItemStatusUtil.isVip(status)
        vipFree.set(isVip)

        if (isVip) {
            applyPriceText(status)
        } else {
            applyOriginPrice(status)
        }

        freeVisible.set(isVip && ItemStatusUtil.isFree(status))

        // When the album is bought as a whole, units are per album and the VIP flag shows unless
        // the status is both VIP and free. Otherwise units are per show and the flag is hidden.
        if (status.itemPurchaseMethod?.isAlbumPurchased == 1) {
            purchasedFlag.set(status.itemPurchaseMethod?.isShowPurchased == 1)
            unitText.set(RadioUtil.getString(R.string.pay_unit_per_album))
            purchaseLabel.set(RadioUtil.getString(R.string.album_vip_open_save_per_album))
            showVipFlag.set(!isVip || !ItemStatusUtil.isFree(status))
        } else {
            purchasedFlag.set(false)
            unitText.set(RadioUtil.getString(R.string.pay_unit_per_show))
            purchaseLabel.set(RadioUtil.getString(R.string.album_vip_open_save_per_show))
            showVipFlag.set(false)
        }
        couponSupported.set(status.isSupportCoupon == 1)
        specialOffer.set(ItemStatusUtil.isPurchased(status))

        // applyCountDown must run before updatePanelStyle, which reads countDownVisible. album is
        // non-null here because bindAlbumStatus stored it before calling this method.
        applyCountDown(status)
        updatePanelStyle()
        AlbumPurchaseHelper.reportPurchaseEntry(album!!, status)
    }

    private fun applyPriceText(status: ItemStatus) {
        // Free statuses show a free or limited-free label and no origin price. Otherwise the VIP
        // price is shown next to the item's origin price. limitPriceText is cleared on both paths.
        if (ItemStatusUtil.isFree(status)) {
            if (ItemStatusUtil.isFreeType(status)) {
                priceText.set(RadioUtil.getString(R.string.qq_vip_album_show_free))
            } else {
                priceText.set(RadioUtil.getString(R.string.qq_vip_album_show_limit_free))
            }
            originPriceText.set(null)
        } else {
            priceText.set("${status.vipState?.vipPrice}")
            originPriceText.set(RadioUtil.getFormattedString(R.string.buy_origin_price, "${status.itemPrice?.originPrice}"))
        }
        limitPriceText.set(null)
    }

    private fun applyOriginPrice(status: ItemStatus) {
        val vip = status.vipState
        var save = 0
        if (vip != null) {
            priceText.set(vip.originPrice.toString())
            limitPriceText.set(getVipText(vip))
            // Savings never go negative: origin 30 and VIP price 20 give 10, while origin 20 and
            // VIP price 30 give 0. Without a vip state, save stays 0 and priceText and
            // limitPriceText keep their previous values.
            save = (vip.originPrice - vip.vipPrice).coerceAtLeast(0)
        }
        val originPrice = getOriginPriceText(status)
        originPriceText.set(originPrice)
        saveText.set(RadioUtil.getFormattedString(R.string.pay_info_format_price, save.toString()))
    }

    private fun applyCountDown(status: ItemStatus) {
        // The end time is reduced by the current time in seconds, so an end of 1000 and a current
        // time of 940000 ms leave 60. The countdown shows only when time remains and the status is
        // limited free or limited discount.
        val endTime = ItemStatusUtil.getTimeLimitEnd(status)
        val countDownTime = endTime - TimeCheckManager.getInstance().realTimeMillis / 1000
        if (countDownTime > 0 && (ItemStatusUtil.isLimitFree(status) || ItemStatusUtil.isLimitDiscount(status))) {
            countDownVisible.set(true)
            countDown.textSize.set(RadioUtil.getDimensionPixelSize(R.dimen.limit_count_down_text_size))
            countDown.textColor.set(ThemeUtils.getAttrColor(context, R.attr.skinT1))
            countDown.visible.set(false)
            countDown.show(countDownTime, R.string.member_free_listen_limit_time_txt, CountDownFinishCallback())
        } else {
            countDownVisible.set(false)
        }
    }

    private fun updatePanelStyle() {
        // The minimum size is used when vipFree is set. The maximum size is used when it is not
        // set and a countdown, purchased flag or coupon support shows. The mid size is used
        // otherwise.
        if (!vipFree.get()) {
            if (countDownVisible.get() || purchasedFlag.get() || couponSupported.get()) {
                panelHeight.set(RadioUtil.getDimensionPixelSize(R.dimen.album_detail_vip_pay_height_max))
                panelBackground.set(RadioUtil.getDrawable(R.drawable.bg_album_vip_price_panel_max))
            } else {
                panelHeight.set(RadioUtil.getDimensionPixelSize(R.dimen.album_detail_vip_pay_height_mid))
                panelBackground.set(RadioUtil.getDrawable(R.drawable.bg_album_vip_price_panel_mid))
            }
        } else {
            panelHeight.set(RadioUtil.getDimensionPixelSize(R.dimen.album_detail_vip_pay_height_min))
            panelBackground.set(RadioUtil.getDrawable(R.drawable.bg_album_vip_price_panel_min))
        }
    }

    private fun getVipText(state: VipState): String {
        // Types 1 and 2 map to fixed free texts, and type 3 maps to a discount text with the VIP
        // price. Any other type gets the plain formatted VIP price.
        when (state.type) {
            1 -> {
                return RadioUtil.getString(R.string.album_vip_free)
            }
            2 -> {
                return RadioUtil.getString(R.string.album_vip_limit_free)
            }
            3 -> {
                return RadioUtil.getFormattedString(R.string.album_vip_limit_discount_price, "${state.vipPrice}")
            }
            else -> {
                return RadioUtil.getFormattedString(R.string.pay_info_format_price, "${state.vipPrice}")
            }
        }
    }

    private fun getOriginPriceText(status: ItemStatus): String? {
        val item = status.itemPrice
        // The item origin price is shown only when it differs from both the item discount price
        // and the vip origin price. For example, origin 50, discount 40 and vip origin 40 give 50,
        // while a vip origin of 50 gives null.
        if (item != null && item.originPrice != item.discountPrice) {
            val originPrice = item.originPrice
            val vip = status.vipState
            if (vip == null || originPrice != vip.originPrice) {
                return RadioUtil.getFormattedString(R.string.pay_info_format_price, "${item.originPrice}")
            }
        }
        return null
    }

    private fun logPriceDebug(status: ItemStatus) {
        val debugPrice = StringBuilder()
                .append("\ndebugPrice:\n")
                .append("vip.originPrice: ").append(status.vipState?.originPrice).append(",\n")
                .append("vip.vipPrice: ").append(status.vipState?.vipPrice).append(",\n")
                .append("item.originPrice: ").append(status.itemPrice?.originPrice).append(",\n")
                .append("item.discountPrice: ").append(status.itemPrice?.discountPrice).append("\n")
                .toString()
        Logger3.debug("AlbumDetailVipPayViewModel", debugPrice)

        // The vip origin price is expected to match either the item's discount price or its origin price
        if (status.vipState?.originPrice != status.itemPrice?.discountPrice &&
                status.vipState?.originPrice != status.itemPrice?.originPrice) {
            Logger3.error("AlbumDetailVipPayViewModel", "Wrong price relation, albumID = ${album?.albumID}")
            // The toast with the full price dump appears only in debug mode; otherwise the
            // mismatch is only logged.
            if (RadioAppDelegate.getInstance().app.isDebugMode) {
                ToastUtils.showToast(context, "Wrong price，$debugPrice", 1)
            }
        }
    }

    private class PayStatusCallback : PayStatusListener {
        override fun onPayStatusChanged(status: PayStatus) {
            // Every pay status change posts whether payment is still needed, as judged by
            // PayUtils.needsPayment.
            EventBus.getInstance().postNormal(RadioEventModels.ActionHolder.BoolData(PayUtils.needsPayment(status)))
        }
    }

    private class CountDownFinishCallback : CountdownTipViewModel.OnCountdownFinishListener {
        override fun onCountdownFinished() {
            // Posts an event that carries no data when the limited-time countdown ends.
            EventBus.getInstance().postNormal(RadioEventModels.EmptyState.Placeholder())
        }
    }
}
