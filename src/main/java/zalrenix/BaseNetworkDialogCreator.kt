/*
 * Builds the network-usage prompt that only a GlobalActivityDialog host can show, and reports each
 * step of it. createDialog wraps a NetworkChangeDialog whose listener logs the choice, sends a
 * report and then hands the choice to the subclass's onAllowNow or onAllowAlways. Subclasses
 * supply the hint text and the actionType that every report carries.
 */
package zalrenix

import EVBEBEX.DoReportV2Record
import android.app.Dialog
import android.os.Bundle
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.common.widget.NetworkChangeDialog
import com.tencent.radio.setting.GlobalActivityDialog

abstract class BaseNetworkDialogCreator : DialogCreator {
    companion object {}

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // Any other host gets no dialog, so the caller receives null and no report is sent.
        if (hostAct !is GlobalActivityDialog) {
            return null
        }
        val dialog = NetworkChangeDialog(hostAct, object : NetworkChangeDialog.DialogActionListener {
            override fun onAllowNow(): Boolean {
                Logger3.info("GlobalActivityDialog-NetworkDialog", "onClickAllowNow: $this@NetworkDialogCreator")
                sendReport("2","1")
                this@BaseNetworkDialogCreator.onAllowNow()
                return true
            }

            override fun onAllowAlways(): Boolean {
                Logger3.info("GlobalActivityDialog-NetworkDialog", "onClickAllowAlways: $this@NetworkDialogCreator")
                sendReport("2","2")
                this@BaseNetworkDialogCreator.onAllowAlways()
                return true
            }

            override fun onCancel() {
                sendReport("2","4")
            }

        })
        dialog.setDialogContent(hintContent)
        // The report with actiontype "1" is sent when the dialog is built, before the caller shows
        // it; the button and cancel reports use actiontype "2".
        sendReport("1",null)
        return dialog
    }

    abstract val hintContent : String

    /**
     * 联网播放
     */
    abstract fun onAllowNow()

    /**
     * 始终允许联网
     */
    abstract fun onAllowAlways()


    /**
     * Every report goes to table dc00719 with the subclass's actionType as subactiontype. Reserves
     * tells the choices apart and is null for the build report.
     */
    private fun sendReport(type:String,reserves:String?){
        val record = DoReportV2Record()
        record.dcTablename = "dc00719"
        ReportFieldUtil.putField(record, "actiontype", type)
        ReportFieldUtil.putField(record, "subactiontype", actionType)
        ReportFieldUtil.putField(record, "reserves",reserves)
        BizReportManager.getInstance().reportV2(record)
    }

    abstract val actionType:String

}
