/*
 * Opens purchase flows for an album and sends the matching report records. Both showBuyDialog
 * variants go through buyItem, whose flag picks between buying the whole album and buying a group
 * of shows with the given item status. buyItem first sends the click report, then sets the shared
 * VipReportUtil.reportSource before starting the purchase screen. showRewardRulePopup separately
 * shows a hint popup below a view, with its arrow lined up to that view's center.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.ItemStatus
import EVBEBEX.ShowInfo
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.albumdetail.util.AlbumPurchaseTypeUtil
import com.tencent.radio.pay.RadioBuyItemFragment

object AlbumPurchaseHelper {

    @JvmStatic
    fun showRewardRulePopup(view: View) {
        val left = ResourceUtils.getDimensionPixelSize(R.dimen.reward_rule_dialog_margin_left)

        val context = view.context
        val mHinter = DataBindingUtil.inflate<IntegerValueBinding>(LayoutInflater.from(context),
                R.layout.album_detail_pay_view_reward_hint, null, false)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Horizontal arrow position inside the popup: the view's screen x minus the popup's left
        // margin, plus half the view width, minus half the arrow width. Example: x 300, margin 20,
        // width 100, arrow 24 give 300 - 20 + 50 - 12 = 318. The view must already be measured.
        val offset = (location[0] - left + view.measuredWidth / 2 - ResourceUtils.getDimensionPixelSize(R.dimen.reward_rule_dialog_arrow_width) / 2f).toInt()
        mHinter.value = offset
        mHinter.executePendingBindings()
        val binding = mHinter.root
        val popupWindow = PopupWindow(context)
        popupWindow.contentView = binding
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isFocusable = false
        // A transparent background, together with isOutsideTouchable, lets a touch outside the
        // non-focusable popup dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.animationStyle = R.style.DropDownQuick
        popupWindow.isOutsideTouchable = true
        // Placed at the left margin, just below the bottom edge of the view.
        popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, left, location[1] + view.measuredHeight)
    }

    @JvmStatic
    fun showBuyDialog(context: Context, album: Album?, itemStatus: ItemStatus?, payPosSource: String?) {
        buyItem(context, album, itemStatus, payPosSource, true)
    }

    @JvmStatic
    fun showBuyDialogWithStatus(context: Context, album: Album?, itemStatus: ItemStatus?, payPosSource: String?) {
        buyItem(context, album, itemStatus, payPosSource, false)
    }

    private fun buyItem(context: Context, album: Album?, itemStatus: ItemStatus?, payPosSource: String?,
            isBuyAllDirectly: Boolean) {
        // With a null album nothing happens, not even the click report.
        album?.let {
            reportPurchaseClick(it, itemStatus)
            val info = ShowInfo()
            info.album = it
            VipReportUtil.reportSource = "xqy"
            if (isBuyAllDirectly) {
                // context must be an AppBaseActivity, or the cast throws ClassCastException.
                RadioBuyItemFragment.startBuyAlbumWithPayPos(context as AppBaseActivity, info,
                        it.share, it.sourceInfo, true, payPosSource)
            } else {
                RadioBuyItemFragment.startBuyShowGroup(context as AppBaseActivity, info, it.share, itemStatus,
                        it.sourceInfo, true, true, payPosSource)
            }
        }
    }

    @JvmStatic
    fun reportPurchaseClick(album: Album?, itemStatus: ItemStatus?) {
        val sourceInfo = album?.sourceInfo
        // Report code depends on the purchase type and whether a discount applies
        when (AlbumPurchaseTypeUtil.getPurchaseType(itemStatus)) {
            1003 -> if (PayUtils.isDiscounted(itemStatus)) {
                reportEvent("8", sourceInfo)
            } else {
                reportEvent("11", sourceInfo)
            }
            1004 ->
                if (PayUtils.isDiscounted(itemStatus)) {
                    reportEvent("9", sourceInfo)
                } else {
                    reportEvent("6", sourceInfo)
                }
            else -> reportEvent("2", sourceInfo)
        }
        // Extra data is null when album is null. The click report below is sent either way.
        val reportExtraData = album?.let{ ReportExtraData(it.albumID, null, sourceInfo) }

        VipReportUtil.reportClick("307", "10154",
                "", VipReportUtil.getVipTypeKey(itemStatus),
                VipReportUtil.getPurchaseMethod(itemStatus), 0, reportExtraData)
    }

    private fun reportEvent(event: String, sourceInfo: String?) {
        PayReportHelper.reportRecord(ReportRecordFactory.buildRecord("315", event), sourceInfo)
    }

    @JvmStatic
    fun reportPurchaseExpose(album: Album?, itemStatus: ItemStatus?) {
        val sourceInfo = album?.sourceInfo
        val reportExtraData = album?.let{ ReportExtraData(it.albumID, null, sourceInfo) }
        VipReportUtil.reportExpose("307", "10161",
                "", VipReportUtil.getVipTypeKey(itemStatus),
                VipReportUtil.getPurchaseMethod(itemStatus), 0, reportExtraData)
    }

    @JvmStatic
    fun reportPurchaseEntry(album: Album, itemStatus: ItemStatus) {
        // The event code depends on which purchases are flagged and on the discount. Its pairs
        // match those in reportPurchaseClick: "9"/"6" as for type 1004, and "8"/"11" as for type
        // 1003.
        val isDiscounted = PayUtils.isDiscounted(itemStatus)
        var eventStr: String? = null
        // When itemPurchaseMethod is null, eventStr stays null and the record is still sent with
        // it.
        if (itemStatus.itemPurchaseMethod != null) {
            // Both album and show purchased take the first code pair, album only the second, and
            // any other combination the third.
            if (itemStatus.itemPurchaseMethod!!.isAlbumPurchased == 1 && itemStatus.itemPurchaseMethod!!.isShowPurchased == 1) {
                eventStr = getPurchaseCodeOne(isDiscounted)
            } else if (itemStatus.itemPurchaseMethod!!.isAlbumPurchased == 1) {
                eventStr = getPurchaseCodeTwo(isDiscounted)
            } else {
                eventStr = getPurchaseCodeThree(isDiscounted)
            }
        }
        PayReportHelper.reportRecord(ReportRecordFactory.buildRecordType1("315", eventStr),
                album.sourceInfo)
    }

    private fun getPurchaseCodeOne(isDiscounted: Boolean): String {
        return if (isDiscounted) "9"
        else "6"
    }

    private fun getPurchaseCodeTwo(isDiscounted: Boolean): String {
        return if (isDiscounted) "8"
        else "11"
    }

    private fun getPurchaseCodeThree(isDiscounted: Boolean): String {
        return if (isDiscounted) "7"
        else "12"
    }
}
