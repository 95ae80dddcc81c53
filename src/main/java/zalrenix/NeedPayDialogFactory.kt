/*
 * Builds the paid-content prompt: a data-bound need-pay layout driven by
 * NeedPayShowDialogViewModel, filled with the show, VIP state and trace id from the bundle.
 * Creating the dialog also reports an exposure twice, once through PayReportHelper and once
 * through VipReportUtil. After that, the window is sized and the action listener is wired.
 */
package zalrenix

import EVBEBEX.ShowInfo
import EVBEBEX.VipState
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object NeedPayDialogFactory: DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialogBinding: DialogBinding=DataBindingUtil.inflate(LayoutInflater.from(hostAct),R.layout.radio_base_need_pay_dialog, null, false)
        val viewModel= NeedPayShowDialogViewModel(hostAct, dialogBinding)
        dialogBinding.setViewModel(viewModel)

        // A non-null bundle is required: a null one throws after the binding and view model
        // already exist, and no fallback dialog is built.
        if(bundle==null)
            throw NullPointerException()
        val showInfo=bundle.getSerializable("extra_show_info") as ShowInfo?
        val vipState=bundle.getSerializable("extra_need_pay_vip_state") as VipState?
        val traceId=  bundle.getString("extra_album_purchase_type")
        viewModel.vipState = vipState
        viewModel.traceId = traceId
        viewModel.showInfo = showInfo

        val view = dialogBinding.root
        val dialog = Dialog(hostAct,R.style.AppTheme_Dialog)
        dialog.setContentView(view)

        //付费弹窗曝光
        val record = ReportRecordFactory2.buildRecordType1("322", "1")
        PayReportHelper.reportRecord(record, RadioUtil.getShowSourceInfo(showInfo))
        VipReportUtil.reportExpose("1200",
            "10155",
            "",
            VipReportUtil.getVipTypeKey(vipState),
            traceId,  0,
            ReportExtraData(RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo), RadioUtil.getShowSourceInfo(showInfo)))


        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.transparent) //去除dialog边框
            // The width comes from the need_pay_show_dialog_width dimension while the height fills
            // the screen.
            window.setLayout(RadioUtil.getDimensionPixelSize2(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT) //调整dialog背景大小
        }

        // When the view model reports an action, payment resources are released before the dialog
        // is dismissed.
        viewModel.setActionListener(AutoPurchaseDialogViewModel.ActionListener {
            viewModel.releasePayResources()
            dialog.dismiss()
        })


        return dialog
    }
}
