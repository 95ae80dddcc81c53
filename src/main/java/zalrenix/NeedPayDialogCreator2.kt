/*
 * Builds the pay-prompt dialog on the need-pay layout, bound to a RewardAdvDialogViewModel that
 * receives the show info from the bundle. Building the dialog also sends a report record tagged
 * with the show's source info. The view model's action listener closes the dialog, so any action
 * it reports also dismisses it.
 */
package zalrenix

import EVBEBEX.ShowInfo
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object NeedPayDialogCreator2 : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val needPayDialogBinding: DialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(hostAct),
            R.layout.radio_base_need_pay_dialog,
            null,
            false
        )
        val rewardAdvDialogViewModel = RewardAdvDialogViewModel(hostAct, needPayDialogBinding)
        needPayDialogBinding.viewModel = rewardAdvDialogViewModel
        // The bundle must be non-null, or this line throws; a missing extra passes null on to the
        // view model.
        val showInfo = bundle!!.getSerializable("extra_show_info") as ShowInfo?
        rewardAdvDialogViewModel.setShowInfo(showInfo)
        val dialogRootView = needPayDialogBinding.root

        val needPayDialog = Dialog(hostAct, R.style.AppTheme_Dialog)
        needPayDialog.setContentView(dialogRootView)
        // The report is sent when the dialog is built, not when it is shown.
        PayReportHelper.reportRecord(ReportRecordFactory2.buildRecordType1("322", "1"), RadioUtil.getShowSourceInfo(showInfo))

        // 设置弹窗的大小
        val dialogWindow = needPayDialog.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setBackgroundDrawableResource(R.drawable.transparent)
            // Width comes from a dimension resource, and height fills the parent.
            dialogWindow.setLayout(
                RadioUtil.getDimensionPixelSize(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Any action the view model reports closes the dialog.
        rewardAdvDialogViewModel.setActionListener(object : AutoPurchaseDialogViewModel.ActionListener {
            override fun onActionTriggered() {
                needPayDialog.dismiss()
            }
        })
        return needPayDialog
    }
}
