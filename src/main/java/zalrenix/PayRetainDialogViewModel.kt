/*
 * Backs the pay-retain dialog. It holds bindable title, content and button texts and handles the
 * OK, cancel and close buttons. Each handler dismisses the dialog and, only if the dialog was
 * still showing, posts a source-holder event whose type depends on the button. It then sends a
 * report chosen by the source. Report codes 818, 820 and 832 belong to OK, and codes 819, 821 and
 * 833 belong to cancel.
 */
package zalrenix

import android.app.Dialog

import androidx.databinding.ObservableField

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.pay.PayRetainDialogUtil

/**
 * [PayRetainDialogViewModel] 支付挽留弹窗的逻辑，根据来源上报不同的点击事件
 */

class PayRetainDialogViewModel(payRetainDialog: Dialog, activity: AppBaseActivity, private val source: PayRetainDialogUtil.SOURCE?) : BaseActivityViewModel(activity) {

    private val dialog: Dialog = payRetainDialog

    val titleText = ObservableField<String>()
    val contentText = ObservableField<String>()
    val okText = ObservableField<String>()
    val cancelText = ObservableField<String>()

    /**
     * These two values are used only by REWARD_RETAIN reports. Callers set them before a click,
     * otherwise null is reported.
     */
    var reportArg1: String? = null
    var reportArg2: String? = null

    fun onOkClick() {
        // Because of the dismiss check, a second tap after the dialog has closed posts no event,
        // but it still reports.
        if (dismissDialog()) {
            EventBus.getInstance().postNormal(RadioEventModels.SourceHolder.RetainSource(source))
        }
        when (source) {
            PayRetainDialogUtil.SOURCE.ENOUGH_BUY -> {
                ReportHelper2.reportPrimary("818", "1")
            }
            PayRetainDialogUtil.SOURCE.WALLET_BUY -> {
                ReportHelper2.reportPrimary("820", "1")
            }
            PayRetainDialogUtil.SOURCE.REWARD_RETAIN -> {
                RewardAdvertReporter.reportClick("832", reportArg1, reportArg2)
            }
            else -> {
                Logger.warn(TAG, "onOkBtn not handle sourceFrom:$source")
            }
        }
    }

    fun onCancelClick() {
        if (dismissDialog()) {
            EventBus.getInstance().postNormal(RadioEventModels.SourceHolder.PlaySource(source))
        }
        when (source) {
            PayRetainDialogUtil.SOURCE.ENOUGH_BUY -> {
                ReportHelper2.reportPrimary("819", "1")
            }
            PayRetainDialogUtil.SOURCE.WALLET_BUY -> {
                ReportHelper2.reportPrimary("821", "1")
            }
            PayRetainDialogUtil.SOURCE.REWARD_RETAIN -> {
                RewardAdvertReporter.reportClick("833", reportArg1, reportArg2)
            }
            else -> {
                Logger.warn(TAG, "onCancelBtn not handle sourceFrom:$source")
            }
        }
    }

    fun onCloseClick() {
        if (dismissDialog()) {
            EventBus.getInstance().postNormal(RadioEventModels.SourceHolder.ShowSource(source))
        }
        // Close reports only for REWARD_RETAIN, and it reuses cancel's code 833. Every other
        // source is logged.
        when (source) {
            PayRetainDialogUtil.SOURCE.REWARD_RETAIN -> {
                RewardAdvertReporter.reportClick("833", reportArg1, reportArg2)
            }
            else -> {
                Logger.warn(TAG, "close not handle sourceFrom:$source")
            }
        }
    }

    /**
     * This returns true only when this call actually closed the dialog, which is what gates event
     * posting in the click handlers.
     */
    fun dismissDialog(): Boolean {
        if (dialog.isShowing) {
            dialog.dismiss()
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "PayRetainDialogVM"
    }
}
