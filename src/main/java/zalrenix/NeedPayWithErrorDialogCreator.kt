/*
 * Builds a pay-prompt dialog on the need-pay layout, bound to a RewardChooseDialogViewModel; no
 * report record is sent here. When the bundle has no show info, an error toast is shown, and the
 * dialog is still built and returned without show info. The view model's action listener dismisses
 * the dialog.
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

object NeedPayWithErrorDialogCreator : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val needPayDialogBinding: DialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(hostAct),
            R.layout.radio_base_need_pay_dialog,
            null,
            false
        )
        val rewardChooseDialogViewModel = RewardChooseDialogViewModel(hostAct, needPayDialogBinding)
        needPayDialogBinding.viewModel = rewardChooseDialogViewModel
        // The bundle must be non-null, or this line throws; the cast also fails if the extra is
        // not a ShowInfo.
        val showInfo = bundle!!.getSerializable("extra_show_info") as ShowInfo?
        if (showInfo != null) {
            rewardChooseDialogViewModel.setShowInfo(showInfo)
        } else {
            // The toast uses the application context, so it does not depend on the host activity.
            ToastUtils.showToast(RadioContext.get().applicationContext, R.string.error_default_tip)
        }
        val dialogRootView = needPayDialogBinding.root

        val needPayDialog = Dialog(hostAct, R.style.AppTheme_Dialog)
        needPayDialog.setContentView(dialogRootView)

        // 设置弹窗的大小
        val dialogWindow = needPayDialog.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER)
            dialogWindow.setBackgroundDrawableResource(R.drawable.transparent)
            dialogWindow.setLayout(
                RadioUtil.getDimensionPixelSize(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Any action the view model reports closes the dialog.
        rewardChooseDialogViewModel.setActionListener(object : AutoPurchaseDialogViewModel.ActionListener {
            override fun onActionTriggered() {
                needPayDialog.dismiss()
            }
        })
        return needPayDialog
    }
}
