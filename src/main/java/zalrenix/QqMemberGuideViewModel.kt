/*
 * Decides whether a QQ member promotion banner shows for an item, and with what text, from the
 * item's VIP state, the caller's source (1, 2 or 3) and its purchase type. bindStatus is the entry
 * point: it hides the guide unless VipPayUtils reports non-VIP status, then routes by source to
 * one of three builders. Each builder either sets visible to false or styles the shared banner,
 * and some start a countdown. When a countdown ends, the guide hides and a CountdownFinished event
 * is posted. Report data from setReportData feeds the exposure and click reports, and
 * reportGuideShow opens the member page with a tag that depends on the source.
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

class QqMemberGuideViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    companion object {
        private val iconPadding = DisplayUtils.ICON_PADDING
    }

    val visible = ObservableBoolean()
    val scaleX = ObservableFloat(1f)
    val scaleY = ObservableFloat(1f)

    val icon = ObservableField<Drawable>(IconDrawable(ResourceUtils.getDrawable(R.drawable.bt_joinad), iconPadding))
    /**
     * The fragment must have a context when this is constructed, because the !! throws otherwise.
     */
    val banner = QqMemberCountdown(fragment.context!!)
    val badgeCount = ObservableInt()
    /**
     * Stays -1 until bindStatus runs. With -1, reportGuideShow matches no branch and does nothing.
     */
    private var source = -1

    /**
     * currentItem, discountStatus and isAlbumDiscount are set by bindStatus only after the non-VIP
     * check passes. An early return keeps the previous values.
     */
    private var currentItem: ItemStatus? = null
    private var reportData: ReportExtraData? = null
    private var reportPosition = 0
    private var discountStatus: ItemStatus? = null
    private var isAlbumDiscount = false

    fun bindStatus(item: ItemStatus?, discount: ItemStatus?, source: Int, isAlbumDiscount: Boolean, saveCoins: Int, saveTotalPrice: Int) {
        if (!VipPayUtils.isNonVipStatus(item)) {
            visible.set(false)
            return
        }

        this.isAlbumDiscount = isAlbumDiscount
        currentItem = item
        discountStatus = discount

        // Assumes that an item passing isNonVipStatus has a non-null vipState; otherwise this
        // throws.
        val vipType = item!!.vipState!!.type
        Logger.i("QqMemberGuideVM", "vipType=$vipType,source=$source,isAlbumDiscount=$isAlbumDiscount")
        this.source = source
        // visible is set true before each builder runs, and the builder may reset it to false. For
        // example, source 2 with a VIP-type item hides the guide at once.
        when (this.source) {
            1 -> {
                visible.set(true)
                updateGuideByVipType(item)
            }
            2 -> {
                if (!VipPayUtils.isVipTypeStatus(item)) {
                    visible.set(true)
                    updateDiscountGuide(item, saveCoins)
                } else visible.set(false)
            }
            3 -> {
                visible.set(true)
                updateVipGuide(item, saveCoins, saveTotalPrice)
            }
            else -> visible.set(false)
        }
    }

    fun setReportData(reportExtraData: ReportExtraData, position: Int) {
        reportData = reportExtraData
        reportPosition = position
    }

    /**
     * Types 1 and 2 show fixed text with no countdown (time 0, null listener). Types 3 and 4 build
     * a composite text through updateLimitTimeGuide.
     */
    private fun updateVipGuide(status: ItemStatus, saveCoins: Int, saveTotalPrice: Int) {
        val vipState = status.vipState!!
        when (vipState.type) {
            1 -> {
                showBanner(0, R.string.album_vip_free_guide_txt, null, null)
            }
            2 -> {
                showBanner(0, R.string.album_vip_limit_time_guide_txt_no_time, null, null)
            }
            3 -> {//vip折扣有限期
                updateLimitTimeGuide(status, true, saveTotalPrice, saveCoins)
            }
            4 -> {//vip折扣无限期
                updateLimitTimeGuide(status, false, saveTotalPrice, saveCoins)
            }
            else -> visible.set(false)
        }
    }

    private fun updateDiscountGuide(status: ItemStatus, saveCoins: Int) {
        val vipState = status.vipState ?: let {
            visible.set(false)
            return
        }
        // A null or empty percent text hides the guide, so no discount banner is built.
        val discountValue = QqMemberUtil.getPercentText(vipState.vipPrice, vipState.originPrice)
        if (discountValue.isNullOrEmpty()) {
            visible.set(false)
            return
        }
        val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(status)
        when (purchaseType) {
            // Only purchase types 1002, 1003 and 1004 go on to the save guide.
            1002, 1003, 1004 -> updateMemberSaveGuide(vipState, saveCoins)
            else -> visible.set(false)
        }
    }

    private fun updateMemberSaveGuide(state: VipState, saveCoins: Int) {
        // Only types 3 and 4 show the banner here. Any other type hides it.
        if (4 == state.type) {
            val qqMemberSave = ResourceUtils.getString(R.string.qq_member_save)
            val qqMemberSaveJinduoEnd = ResourceUtils.getString(R.string.qq_member_save_xx_jindou_end)
            val saveTxt = ResourceUtils.getString(R.string.pay_pop_window_vip_discount_guide_txt, saveCoins)
            setDefaultBannerStyle()
            // The range skips the qq_member_save prefix and the trailing jindou text. For example,
            // a 20-character saveTxt with a 4-character prefix and a 3-character end gives the
            // range 4 to 17.
            banner.text.set(VipPayUtils.createHighlightedText(saveTxt, qqMemberSave.length, saveTxt.length - qqMemberSaveJinduoEnd.length))
            // The fixed source 2 makes the report use PAGE_SOURCE and reportPosition.
            reportExposure(2, "870", "10157")
        } else if (3 == state.type) {
            showBannerWithTwoTexts(VipPayUtils.getTimeLimitRemaining(state),
                    R.string.qq_member_limit_time_save_xx_jindou, saveCoins.toString(), ResourceUtils.getString(R.string.qq_member_limit_time_save), limitTimeCallback)
            reportExposure(2, "870", "10157")
        } else {
            visible.set(false)
        }
    }

    /**
     * Type 0 hides the guide, and type 2 starts a countdown with the remaining VIP time, calling
     * buyCallback when it ends.
     */
    private fun updateGuideByVipType(status: ItemStatus) {
        val vipState = status.vipState!!
        when (vipState.type) {
            0 -> {
                visible.set(false)
            }
            1 -> showBanner(0, R.string.album_vip_free_guide_txt, null, null)
            2 -> showBanner(VipPayUtils.getTimeLimitRemaining(vipState),
                    R.string.album_vip_limit_time_guide_txt, null, buyCallback)

            3 ->
                updateAlbumDiscountGuide(status, true)
            4 ->
                updateAlbumDiscountGuide(status, false)
            else -> visible.set(false)
        }
    }

    private fun updateAlbumDiscountGuide(status: ItemStatus, hasTimeLimit: Boolean) {
        val vipState = status.vipState
        if (vipState == null) {
            Logger.i("QqMemberGuideVM", "updateDiscountAlbumGuideInfo，vipState is null")
            visible.set(false)
            return
        }
        val discountValue = QqMemberUtil.getPercentText(vipState.vipPrice, vipState.originPrice)
        if (discountValue.isNullOrEmpty()) {
            visible.set(false)
            return
        }

        val timeLimit: Long
        val listener: QqMemberCountdown.CountdownFinishListener?
        if (!hasTimeLimit) {
            timeLimit = 0
            listener = null
        } else {
            timeLimit = VipPayUtils.getTimeLimitRemaining(vipState)
            listener = buyCallback
        }

        // -1 is kept only in the else branch, which also hides the guide, so showBanner is skipped
        // for unknown purchase types.
        var titleRes = -1
        val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(status)
        Logger.i("QqMemberGuideVM", "purchaseType=$purchaseType,discountValue=$discountValue")
        when (purchaseType) {
        //单集购买
            1002 ->
                titleRes = if (timeLimit > 0)
                    R.string.album_vip_time_discount_single_show_guide_txt
                else R.string.album_vip_discount_single_show_guide_txt
        //整专购买
            1003 ->
                titleRes = if (timeLimit > 0)
                    R.string.album_vip_time_discount_whole_album_guide_txt
                else R.string.album_vip_discount_whole_album_guide_txt
        //单集和整专序列
            1004 ->
                titleRes = if (timeLimit > 0) {
                    // For mixed purchase type 1004, the isAlbumDiscount flag from bindStatus
                    // chooses whole-album or single-show wording.
                    if (isAlbumDiscount)
                        R.string.album_vip_time_discount_whole_album_guide_txt
                    else R.string.album_vip_time_discount_single_show_guide_txt
                } else {
                    if (isAlbumDiscount)
                        R.string.album_vip_discount_whole_album_guide_txt
                    else R.string.album_vip_discount_single_show_guide_txt
                }
            else -> visible.set(false)
        }

        if (titleRes != -1)
            // The VIP price, as text, fills the discount slot of the title.
            showBanner(timeLimit, titleRes, vipState.vipPrice.toString(), listener)
    }

    /**
     * Used by showBanner countdowns. It hides the guide and posts CountdownFinished on the
     * EventBus.
     */
    private val buyCallback = object : QqMemberCountdown.CountdownFinishListener {
        override fun onFinish() {
            visible.set(false)
            EventBus.getInstance().postNormal(Events.VipGuide.CountdownFinished())
        }
    }

    /**
     * Same behavior as buyCallback, but passed only to the two-text countdown of discount type 3.
     */
    private val limitTimeCallback = object : QqMemberCountdown.CountdownFinishListener {
        override fun onFinish() {
            visible.set(false)
            EventBus.getInstance().postNormal(Events.VipGuide.CountdownFinished())
        }
    }

    /**
     * Uses a fixed color resource and a 6.3dp icon setting, then starts the countdown and reports
     * exposure under the current source with ids 307 and 10153.
     */
    private fun showBanner(timeLimit: Long, @StringRes titleRes: Int, discountValue: CharSequence?, listener: QqMemberCountdown.CountdownFinishListener?) {
        banner.textSize.set(DisplayUtils.spToPx(12f))
        banner.icon.set(ResourceUtils.getDrawable(R.drawable.ic_qqsmall))
        banner.textColor.set(ResourceUtils.getColor(R.color.qq_member_album_guidance_banner_text_color))
        banner.iconRes.set(DisplayUtils.dpToPx(6.3f))
        banner.startCountdownWithPrefix(timeLimit, titleRes, discountValue, listener)
        reportExposure(source, "307", "10153")
    }

    /**
     * Styles the banner with the skinT2 theme color and 5dp but starts no countdown, so the caller
     * must set the text itself.
     */
    private fun setDefaultBannerStyle() {
        banner.textSize.set(DisplayUtils.spToPx(12f))
        banner.icon.set(ResourceUtils.getDrawable(R.drawable.ic_qqsmall))
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.iconRes.set(DisplayUtils.dpToPx(5f))
    }

    /**
     * Same style as setDefaultBannerStyle, plus a countdown whose text has both a prefix and a
     * suffix.
     */
    private fun showBannerWithTwoTexts(timeLimit: Long, @StringRes titleRes: Int, discountValue: CharSequence?, saveTotalPrice: CharSequence?,
                                       listener: QqMemberCountdown.CountdownFinishListener?) {
        banner.textSize.set(DisplayUtils.spToPx(12f))
        banner.icon.set(ResourceUtils.getDrawable(R.drawable.ic_qqsmall))
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.iconRes.set(DisplayUtils.dpToPx(5f))
        banner.startCountdownWithAffixes(timeLimit, titleRes, discountValue, saveTotalPrice, listener)
    }

    /**
     * isPreview holds the report data's albumId, or null if setReportData was never called.
     */
    fun reportGuideShow() {
        val isPreview = reportData?.albumId
        when (source) {
            1 -> {
                QqMemberUtil.openQqMember("xqy", isPreview)
                reportClick(source, "307", "10153")
            }
            2 -> {
                QqMemberUtil.openQqMember("zf", isPreview)
                // Source 2 reports with ids 870 and 10157, matching its exposure in
                // updateMemberSaveGuide.
                reportClick(2, "870", "10157")
            }
            3 -> {
                QqMemberUtil.openQqMember("xq3", isPreview)
                reportClick(source, "307", "10168")
            }
        }
    }

    /**
     * Source 1 reports with a null page source and position 0. Every other source uses PAGE_SOURCE
     * and the position from setReportData.
     */
    private fun reportClick(source: Int, dtEventId: String, webEventId: String) {
        MemberReporter.reportClick(dtEventId, webEventId, if (isSourceOne(source)) null else MemberReporter.PAGE_SOURCE,
                MemberReporter.getVipType(currentItem), MemberReporter.getPurchaseType(currentItem), if (isSourceOne(source)) 0 else reportPosition, reportData)
    }

    private fun reportExposure(source: Int, dtEventId: String, webEventId: String) {
        MemberReporter.reportExposure(dtEventId, webEventId, if (isSourceOne(source)) null else MemberReporter.PAGE_SOURCE,
                MemberReporter.getVipType(currentItem), MemberReporter.getPurchaseType(currentItem), if (isSourceOne(source)) 0 else reportPosition, reportData)
    }

    private fun isSourceOne(source: Int): Boolean {
        return 1 == source
    }

    /**
     * Only cancels the banner countdown; visible keeps its current value.
     */
    fun hideBanner() {
        banner.cancel()
    }

    /**
     * discountStatus and its vipState must be non-null here, or the !! on the next lines throws.
     * All strings are built before the purchase-type check, which may still hide the guide.
     */
    private fun updateLimitTimeGuide(status: ItemStatus, hasTimeLimit: Boolean, saveCoins: Int, saveTotalPrice: Int) {
        val vipState = status.vipState
        if (vipState == null) {
            Logger.i("QqMemberGuideVM", "updateDiscountAlbumGuideInfo，vipState is null")
            visible.set(false)
            return
        }
        val openPrefix = if (hasTimeLimit) ResourceUtils.getString(R.string.album_vip_open_limit)
        else ResourceUtils.getString(R.string.album_vip_open_no_limit)
        val priceSummaryPrefix = ResourceUtils.getString(R.string.buy_show_price_summary, discountStatus!!.vipState!!.vipPrice)
        val priceAlbumSummaryPrefix = ResourceUtils.getString(R.string.buy_album_summary, vipState.vipPrice)

        val priceSave = ResourceUtils.getString(R.string.charge_jindou_text, saveTotalPrice)
        val priceSummary = ResourceUtils.getString(R.string.buy_show_whole_save, saveCoins)
        val priceAlbumSummary = ResourceUtils.getString(R.string.buy_album_whole_save)
        // The saving is originPrice minus vipPrice. For example, 100 and 70 give 30.
        val priceDifference = ResourceUtils.getString(R.string.charge_jindou_text, vipState.originPrice - vipState.vipPrice)

        val isAlbumWhole = isAlbumWholePurchase(status)
        if (isAlbumWhole == null) {
            visible.set(false)
            return
        }
        if (isAlbumWhole) {
            setBannerText(openPrefix, priceAlbumSummaryPrefix, priceAlbumSummary, priceDifference)
        } else {
            setBannerText(openPrefix, priceSummaryPrefix, priceSummary, priceSave)
        }
    }

    private fun setBannerText(openPrefix: String, priceProsPrefix: String, priceSummary: String, priceSave: String) {
        val builder = SpannableStringBuilder()
        // The title ends with a comma. The highlight runs from the end of openPrefix up to, but
        // not including, that comma. For example, 4 + 6 characters plus the comma highlights 4 to
        // 10.
        val timeLimitTitle = "$openPrefix$priceProsPrefix,"
        builder.append(VipPayUtils.createHighlightedText(timeLimitTitle, openPrefix.length, timeLimitTitle.length - 1))
        // The highlight range leaves out the last two characters of priceSummary, while priceSave
        // is highlighted in full.
        builder.append(VipPayUtils.createHighlightedText(priceSummary, 0, priceSummary.length - 2))
        builder.append(VipPayUtils.createHighlightedText(priceSave, 0, priceSave.length))
        banner.textColor.set(ThemeUtils.getAttrColor(mFragment.context, R.attr.skinT2))
        banner.iconRes.set(DisplayUtils.dpToPx(DisplayUtils.ICON_PADDING.toFloat()))
        banner.text.set(builder)
        banner.textSize.set(ResourceUtils.getDimension(R.dimen.reward_rule_dialog_arrow_width))
        banner.icon.set(ResourceUtils.getDrawable(R.drawable.ic_qqsmall))
    }

    /**
     * Returns null for unknown purchase types, and the caller then hides the guide. For 1004 the
     * purchase counts as whole-album only when the discount status's VIP type is 0.
     */
    private fun isAlbumWholePurchase(status: ItemStatus): Boolean? {
        val purchaseType = AlbumPurchaseTypeUtil.getPurchaseType(status)
        return when (purchaseType) {
            1002 -> false
            1003 -> true
            1004 -> discountStatus!!.vipState!!.type == 0
            else -> null
        }
    }

    /**
     * A shortcut into the source-2 path with no discount status, isAlbumDiscount false and a
     * saveTotalPrice of 0.
     */
    fun updateGuide(status: ItemStatus?, saveCoins: Int) {
        bindStatus(status, null, 2, false, saveCoins, 0)
    }
}
