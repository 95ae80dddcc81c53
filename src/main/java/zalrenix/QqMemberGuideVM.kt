/*
 * Drives a membership guide banner for a program or album. updateStatus stores the item status,
 * the album-level base status, the source code and the album-discount flag, then picks one content
 * path from the source (1, 2 or 3) and vipState.type, or hides the guide. Every path writes its
 * style, text and optional countdown into the shared banner and reports an exposure when it shows.
 * Later, reportGuideClick and the report helpers read the stored source and status, so
 * updateStatus must run before them. When a countdown ends, the guide is hidden and a refresh
 * event is posted; release stops the countdown.
 */
package zalrenix

import EVBEBEX.ItemStatus
import EVBEBEX.VipState
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.tencent.radio.R
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil
import com.tencent.radio.common.ui.RadioBaseFragment

/**
 * 会员购VM
 **/
class QqMemberGuideVM(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    companion object {
        /**
         * Passed as the second argument of the MaskDrawable that wraps the icon, and shared by
         * every instance.
         */
        private val discountTextColor = DisplayUtils.DP_5
    }

    /*会员引导Banner的可见性*/
    val visible = ObservableBoolean()
    val alpha = ObservableFloat(1.0f)
    val scale = ObservableFloat(1.0f)
    val icon = ObservableField<Drawable>(MaskDrawable(RadioUtil.getDrawable2(R.drawable.bt_joinad), discountTextColor))
    /**
     * Receives all styling, text and countdown for every guide path, so each path resets the style
     * it needs before showing.
     */
    val banner: CountdownTipViewModel
    val visibility = ObservableInt()

    /**
     * Stays -1 until updateStatus runs. Any value other than 1, 2 or 3 hides the guide and makes
     * reportGuideClick do nothing.
     */
    private var source: Int
    private var itemStatus: ItemStatus? = null
    /**
     * Album-level status: the per-show price in showPurchaseGuide and the type-1004 decision in
     * resolvePurchaseType are read from its vipState.
     */
    private var baseItemStatus: ItemStatus? = null
    private var reportExtraData: ReportExtraData? = null
    /**
     * Sent with click and exposure reports, except for source 1, where 0 is sent instead.
     */
    private var reportPosition: Int = 0
    /**
     * Only matters for purchase type 1004 in showDiscountAlbumGuide, where it picks whole-album
     * text over single-show text.
     */
    private var isAlbumDiscount: Boolean = false

    init {
        // Throws if the fragment has no context when this view model is built.
        banner = CountdownTipViewModel(fragment.context!!)
        source = -1
    }

    /**
     * 显示开通QQ会员引导
     *
     * @param jindou   价格
     */
    fun bindItemStatus(itemStatus: ItemStatus?, jindou: Int) {
        // Treats the call as source 2 (purchase popup) with no base status, no album discount and
        // a show count of 0.
        updateStatus(itemStatus, null, 2, false, jindou, 0)
    }

    /**
     *
     * @param baseStatus  专辑的购买状态
     * @param isAlbumDiscount 是否是专辑折扣
     */
    fun updateStatus(itemStatus: ItemStatus?, baseStatus: ItemStatus?, source: Int, isAlbumDiscount: Boolean, jindou: Int, showCount: Int) {
        // The guard runs before any field is stored, so when it hides the guide, the previous
        // status, source and flags stay in place for later reports.
        if (!PayItemChecker.shouldShowVipGuide(itemStatus)) {
            visible.set(false)
            return
        }
        this.isAlbumDiscount = isAlbumDiscount
        this.itemStatus = itemStatus
        this.baseItemStatus = baseStatus
        this.source = source
        // Called only after the fields are assigned, because it logs the stored values, not the
        // parameters.
        logVipInfo()
        when (this.source) {
            1 -> {
                /*二级页*/
                visible.set(true)
                showFreeOrLimitGuide(itemStatus)
            }
            2 -> {
                /*购买弹窗*/
                if (!PayItemChecker.shouldHidePurchaseGuide(itemStatus)) {
                    visible.set(true)
                    showPurchaseTypeGuide(itemStatus, jindou)
                } else {
                    visible.set(false)
                }
            }
            3 -> {
                /*开放平台*/
                visible.set(true)
                showVipTypeGuide(itemStatus, jindou, showCount)
            }
            else -> visible.set(false)
        }
    }

    fun setReportData(data: ReportExtraData, position: Int) {
        this.reportExtraData = data
        this.reportPosition = position
    }

    /*专辑二级页引导展示*/
    private fun showFreeOrLimitGuide(itemStatus: ItemStatus?) {
        val vipState = itemStatus?.vipState
        // A null itemStatus or vipState makes the type null, which falls to the else branch and
        // hides the guide, the same as type 0.
        when (vipState?.type) {
            0 ->
                visible.set(false)
            1 -> /*免费 显示开通QQ会员免费看*/
                showBannerGuide(0, R.string.album_vip_free_guide_txt, null, null)

            2 -> /*限免 显示开通QQ会员限免倒计时*/
                showBannerGuide(PayItemChecker.getVipEndTime(vipState), R.string.album_vip_limit_time_guide_txt, null, refreshCallback)

            3 ->
                /*限时折扣*/
                showDiscountAlbumGuide(itemStatus, true)

            4 ->
                /*普通折扣 无过期时间*/
                showDiscountAlbumGuide(itemStatus, false)

            else ->
                visible.set(false)
        }
    }

    /*显示VIP引导*/
    private fun showVipTypeGuide(itemStatus: ItemStatus?, jindou: Int, showCount: Int) {
        // Unlike source 1, limited-free here uses a text with no countdown: end time 0 and no
        // listener.
        val vipState = itemStatus?.vipState
        when (vipState?.type) {
            1 -> {
                /*免费 显示开通QQ会员免费看*/
                showBannerGuide(0, R.string.album_vip_free_guide_txt, null, null)
            }
            2 -> {
                /*显示开通QQ会员限免*/
                showBannerGuide(0, R.string.album_vip_limit_time_guide_txt_no_time, null, null)
            }

            3 -> {
                showPurchaseGuide(itemStatus, true, showCount, jindou)
            }

            4 -> {
                showPurchaseGuide(itemStatus, false, showCount, jindou)
            }

            else -> {
                visible.set(false)
            }
        }
    }

    /**
     * 显示购买引导 有用到会员相关折扣的
     */
    private fun showPurchaseTypeGuide(itemStatus: ItemStatus?, jindou: Int) {
        val vipState = itemStatus?.vipState
        if (vipState != null) {
            // Only a non-empty percent text computed from vipPrice and originPrice lets the guide
            // go on; a missing or empty text hides it.
            val discountValue = QqMemberUtil.getPercentText(vipState.vipPrice, vipState.originPrice)
            if (discountValue.isNullOrEmpty()) {
                visible.set(false)
                return
            }
            val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(itemStatus)
            // updateStatus has already set visible to true for source 2, so every branch that
            // shows nothing must reset it to false.
            when (purchaseType) {
                1002,
                1003,
                1004 -> {
                    showMemberDiscountGuide(vipState, jindou)
                }
                else -> {
                    visible.set(false)
                }
            }
        } else {
            visible.set(false)
        }
    }

    /*显示购买引导  */
    private fun showMemberDiscountGuide(vipState: VipState, jindou: Int) {
        /* VIP折扣*/
        when (vipState.type) {
            3 -> {
                // Time-limited member discount: counts down to the VIP end time, fills the text
                // with the jindou price and the limit label, and hides itself through
                // memberRefreshCallback when the countdown ends.
                val limit = RadioUtil.getString3(R.string.qq_member_limit_time_save)
                showDualTextBannerGuide(PayItemChecker.getVipEndTime(vipState), R.string.qq_member_limit_time_save_xx_jindou, jindou.toString(), limit, memberRefreshCallback)
                /*上报曝光*/
                reportMemberGuide()
            }

            4 -> {
                // No banner.show call on this path, so no countdown is started; only the style and
                // the text change.
                val xxJindou = RadioUtil.getFormattedString(R.string.pay_pop_window_vip_discount_guide_txt, jindou)
                val qqMember = RadioUtil.getString3(R.string.qq_member_save)
                val save = RadioUtil.getString3(R.string.qq_member_save_xx_jindou_end)
                applyBannerStyle()
                // Assumes the formatted text starts with the qq_member_save text and ends with the
                // qq_member_save_xx_jindou_end text, and highlights what lies between them. For
                // example, a 4-character prefix, a 3-character suffix and a 12-character text
                // highlight indices 4 up to 9.
                banner.displayText.set(PayItemChecker.highlight(xxJindou, qqMember.length, xxJindou.length - save.length))
                /*上报曝光*/
                reportMemberGuide()
            }
            else -> {
                Logger3.info("QqMemberGuideVM", "当前节目or专辑未拥有会员打折特权")
                visible.set(false)
            }
        }
    }

    /*显示折扣专辑引导*/
    private fun showDiscountAlbumGuide(itemStatus: ItemStatus?, islimitTime: Boolean) {
        val vipState = itemStatus?.vipState
        if (vipState == null) {
            Logger3.info("QqMemberGuideVM", "updateDiscountAlbumGuideInfo，vipState is null")
            visible.set(false)
            return
        }
        val discountValue = QqMemberUtil.getPercentText(vipState.vipPrice, vipState.originPrice)
        if (discountValue.isNullOrEmpty()) {
            visible.set(false)
            return
        }
        // endTime stays 0 for untimed discounts, which picks the untimed texts below. A limit-time
        // status whose end time is not positive also gets untimed text, but it still carries
        // refreshCallback.
        var endTime = 0L
        var refreshListener: CountdownTipViewModel.OnCountdownFinishListener? = null
        if (islimitTime) {
            endTime = PayItemChecker.getVipEndTime(vipState)
            refreshListener = refreshCallback
        }
        val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(itemStatus)
        Logger3.info("QqMemberGuideVM", "purchaseType=$purchaseType,discountValue=$discountValue")
        // -1 means no text was chosen; in that case the else branch has already hidden the guide
        // and the banner is not shown.
        var tipResId = -1

        when (purchaseType) {
            1002 ->
                tipResId = if (endTime > 0) {
                    /* 限时单节折扣*/
                    R.string.album_vip_time_discount_single_show_guide_txt
                } else {
                    R.string.album_vip_discount_single_show_guide_txt
                }
            1003 ->
                tipResId = if (endTime > 0) {
                    /* 限时专辑折扣*/
                    R.string.album_vip_time_discount_whole_album_guide_txt
                } else {
                    R.string.album_vip_discount_whole_album_guide_txt
                }
            1004 -> {

                // For type 1004, the whole-album or single-show choice comes from the
                // isAlbumDiscount flag given to updateStatus, not from the purchase type.
                when {
                    endTime > 0 -> {
                        /* 限时折扣*/
                        tipResId = if (isAlbumDiscount) {
                            R.string.album_vip_time_discount_whole_album_guide_txt
                        } else {
                            R.string.album_vip_time_discount_single_show_guide_txt
                        }
                    }
                    isAlbumDiscount -> {
                        /* 普通会员折扣 无过期时间*/
                        tipResId = R.string.album_vip_discount_whole_album_guide_txt
                    }
                    else -> {
                        /* 普通会员折扣 无过期时间*/
                        tipResId = R.string.album_vip_discount_single_show_guide_txt
                    }
                }
            }
            else -> visible.set(false)
        }
        if (tipResId != -1) {
            // The VIP price fills the chosen string; for example, a vipPrice of 30 is inserted as
            // "30".
            showBannerGuide(endTime, tipResId, vipState.vipPrice.toString(), refreshListener)
        }
    }

    /*显示购买引导信息*/
    private fun showPurchaseGuide(itemStatus: ItemStatus?, islimitTime: Boolean, showCount: Int, jindou: Int) {
        val vipState = itemStatus?.vipState
        if (vipState == null) {
            Logger3.info("QqMemberGuideVM", "updateDiscountAlbumGuideInfo，vipState is null")
            visible.set(false)
            return
        }
        // Null means a purchase type this guide does not cover, so the guide is hidden instead of
        // showing a partial text.
        val isWholeAlbum = resolvePurchaseType(itemStatus)
        if (isWholeAlbum == null) {
            visible.set(false)
            return
        }
        //开通会员
        val openQQMusic = RadioUtil.getString3(if (islimitTime) R.string.album_vip_open_limit else R.string.album_vip_open_no_limit)
        // The per-show price comes from the base status, while the whole-album price and the
        // saving come from this item's status.
        val vipPrice = baseItemStatus?.vipState?.vipPrice
        val priceShow = RadioUtil.getFormattedString(R.string.buy_show_price_summary, vipPrice)
        val priceAll = RadioUtil.getFormattedString(R.string.buy_album_summary, vipState.vipPrice)
        val xxJindou = RadioUtil.getFormattedString(R.string.charge_jindou_text, jindou)
        val xxShowsSave = RadioUtil.getFormattedString(R.string.buy_show_whole_save, showCount)
        val albumSave = RadioUtil.getString3(R.string.buy_album_whole_save)
        // Whole-album saving is the original price minus the VIP price; for example, 100 - 70
        // gives 30 jindou.
        val jindouAlbumSave = RadioUtil.getFormattedString(R.string.charge_jindou_text, vipState.originPrice - vipState.vipPrice)

        if (isWholeAlbum) {
            setBannerText(openQQMusic, priceAll, albumSave, jindouAlbumSave)
        } else {
            setBannerText(openQQMusic, priceShow, xxShowsSave, xxJindou)
        }
    }

    /* 返回false 是 单节 true 为打包，null 为不显示 */
    private fun resolvePurchaseType(itemStatus: ItemStatus?): Boolean? {
        val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(itemStatus)
        when (purchaseType) {
            1002 -> return false
            1003 -> return true
            1004 ->
                return baseItemStatus?.vipState?.type == 0
            else -> return null
        }
    }

    private fun logVipInfo() {
        val type = itemStatus?.vipState?.type
        /*会员相关信息*/
        Logger3.info("QqMemberGuideVM",
                "vipType=" + type + ",source=" + this.source + "," + "isAlbumDiscount=" + isAlbumDiscount)
    }

    /**
     * 显示底部的引导条幅
     *
     * @param endTime   折扣结束时间， 仅限时折扣有
     * @param resId   文字
     * @param discountValue   文字
     * @param listener 折扣结束回调
     */
    private fun showBannerGuide(endTime: Long, @StringRes resId: Int, discountValue: CharSequence?, listener: CountdownTipViewModel.OnCountdownFinishListener?) {
        // The style is written on every call because the same banner is shared with paths that set
        // a different text color and sizes.
        banner.backgroundRes.set(DisplayUtils.spToPx(12f))
        banner.iconDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_qqsmall))
        banner.textColor.set(RadioUtil.getColor2(R.color.qq_member_album_guidance_banner_text_color))
        banner.progressColor.set(DisplayUtils.dpToPx(6.3f))
        banner.show(endTime, resId, discountValue, listener)

        /*曝光上报*/
        reportGuideEventExt(source, "307", "10153")
    }

    /*单纯引导 不做动态展示*/
    private fun applyBannerStyle() {
        // Same style as showDualTextBannerGuide, but it starts no countdown; the caller sets
        // displayText itself.
        banner.backgroundRes.set(DisplayUtils.spToPx(12f))
        banner.iconDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_qqsmall))
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.progressColor.set(DisplayUtils.dpToPx(5f))
    }

    /*对应 折扣购买的 特殊引导 */
    private fun showDualTextBannerGuide(endTime: Long, @StringRes resId: Int, discountValue1: CharSequence?,
            discountValue2: CharSequence?, listener: CountdownTipViewModel.OnCountdownFinishListener?) {
        banner.backgroundRes.set(DisplayUtils.spToPx(12f))
        banner.iconDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_qqsmall))
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.progressColor.set(DisplayUtils.dpToPx(5f))
        // Passes two fill values to the string, in contrast to the single value used by
        // showBannerGuide.
        banner.show(endTime, resId, discountValue1, discountValue2, listener)
    }

    /**
     * Does nothing until setReportData has supplied data with an album id. Each source opens the
     * member page with its own zone code and reports the click under its own module and page ids.
     */
    fun reportGuideClick() {
        reportExtraData?.albumId?.let { albumId ->
            when (source) {
                1 -> {
                    /*开通/查看会员按钮
                     * 上报 #zone_id = xqy #ref_channel_id  =  专辑ID*/
                    QqMemberUtil.openQqMember("xqy", albumId)

                    reportGuideEvent(source, "307", "10153")
                }
                2 -> {
                    //购买弹窗
                    QqMemberUtil.openQqMember("zf", albumId)
                    reportGuideEvent(source, "870", "10157")
                }
                3 -> { /*开放平台*/
                    QqMemberUtil.openQqMember("xq3", albumId)
                    reportGuideEvent(source, "307", "10168")
                }
                else -> {

                }
            }
        }
    }

    /**
     * For the album source (1), the report source is null and the position is 0. Otherwise, the
     * shared VipReportUtil.reportSource and the position from setReportData are sent.
     */
    private fun reportGuideEvent(source: Int, moduleId: String, pageId: String) {
        VipReportUtil.reportClick(moduleId, pageId,
                if (isAlbumSource(source)) null else VipReportUtil.reportSource,
                VipReportUtil.getVipTypeKey(itemStatus),
                VipReportUtil.getPurchaseMethod(itemStatus),
                if (isAlbumSource(source)) 0 else reportPosition,
                reportExtraData)
    }

    /**
     * Exposure counterpart of reportGuideEvent, with the same source-based arguments.
     */
    private fun reportGuideEventExt(source: Int, moduleId: String, pageId: String) {
        VipReportUtil.reportExpose(moduleId, pageId,
                if (isAlbumSource(source)) null else VipReportUtil.reportSource,
                VipReportUtil.getVipTypeKey(itemStatus),
                VipReportUtil.getPurchaseMethod(itemStatus),
                if (isAlbumSource(source)) 0 else reportPosition,
                reportExtraData)
    }

    /*是否是专辑来源*/
    private fun isAlbumSource(source: Int): Boolean {
        return 1 == source
    }

    fun release() {
        // Stops the countdown started through banner.show.
        banner.cancel()
    }

    /**
     * Used by the source-1 limited-free and time-limited discount guides. It hides the guide and
     * posts an event so the page reloads its data.
     */
    private val refreshCallback = object : CountdownTipViewModel.OnCountdownFinishListener {
        override fun onCountdownFinished() {
            /*刷新接口 预期隐藏提示框*/
            visible.set(false)
            EventBus.getInstance().postNormal(RadioEventModels.EmptyState.Placeholder())//刷新页面
        }
    }

    /**
     * Used only by the type-3 member discount in the purchase popup, with the same
     * hide-and-refresh behavior.
     */
    private val memberRefreshCallback = object : CountdownTipViewModel.OnCountdownFinishListener {
        override fun onCountdownFinished() {
            /*限时会员折扣倒计时结束 隐藏提示框*/
            visible.set(false)
            EventBus.getInstance().postNormal(RadioEventModels.EmptyState.Placeholder())//刷新页面
        }
    }

    /*设置banner动态显示的内容*/
    private fun setBannerText(openQQMusic: String, priceShow: String, xxShowsSave: String, jindouAlbumSave: String) {
        // The price part is highlighted without its trailing comma. For example, a 4-character
        // open text plus a 3-character price gives an 8-character string highlighted from 4 up to
        // 7.
        val result = SpannableStringBuilder()
        val mediumColor = openQQMusic + priceShow + ","

        result.append(PayItemChecker.highlight(mediumColor, openQQMusic.length, mediumColor.length - 1)) // 分割符不参与
        // The last two characters of the save text stay plain, while the jindou text on the next
        // line is highlighted in full.
        result.append(PayItemChecker.highlight(xxShowsSave, 0, xxShowsSave.length - 2))
        result.append(PayItemChecker.highlight(jindouAlbumSave, 0, jindouAlbumSave.length))

        // Unlike showBannerGuide, this sets the text directly: no countdown starts and no exposure
        // is reported here.
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.progressColor.set(DisplayUtils.dpToPx(DisplayUtils.DP_5.toFloat()))
        banner.displayText.set(result)
        banner.backgroundRes.set(RadioUtil.getDimensionPixelSize2(R.dimen.reward_rule_dialog_arrow_width))
        banner.iconDrawable.set(RadioUtil.getDrawable2(R.drawable.ic_qqsmall))
    }

    /* 上报会员购引导曝光 */
    private fun reportMemberGuide() {
        /*上报曝光*/
        reportGuideEventExt(2, "870", "10157")
    }
}
