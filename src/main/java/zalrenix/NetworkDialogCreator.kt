/*
 * Shows a network-change dialog, but only when the host activity is a GlobalActivityDialog; any
 * other host gets null. Its button callbacks log, send a report record and then call the subclass
 * hooks allowNow or allowAlways, while subclasses also supply the hint text and the report
 * subtype. The phone-state permission requester is built lazily on first use and hooked into the
 * host's permission-result listeners. Each report goes to one table: actiontype "1" when the
 * dialog is shown, and "2" with a code from 1 to 4 for each action.
 */
package zalrenix

import EVBEBEX.DoReportV2Record

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.common.widget.NetworkChangeDialog
import com.tencent.radio.setting.GlobalActivityDialog

abstract class NetworkDialogCreator : DialogCreator {

  override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
    var dialog: Dialog? = null
    if (hostAct is GlobalActivityDialog) {
      // 首次请求权限时才创建
      var requester: PermissionRequester? = null
      val handler = object : NetworkChangeDialog.DialogActionListener {
        override fun onAllowNow(): Boolean {
          Logger.i("GlobalActivityDialog-NetworkDialog", "onClickAllowNow: " + this + "@NetworkDialogCreator")
          reportEvent("2", "1")
          allowNow()
          return true
        }

        override fun onAllowAlways(): Boolean {
          Logger.i("GlobalActivityDialog-NetworkDialog", "onClickAllowAlways: " + this + "@NetworkDialogCreator")
          reportEvent("2", "2")
          allowAlways()
          return true
        }

        override fun onCancel() {
          reportEvent("2", "4")
        }

        fun onClickRequestPermission(networkChangeDialog: NetworkChangeDialog) {
          // Creates the requester and registers the listener only once, so a second click does not
          // add a listener that would pass each permission result on twice.
          if (requester == null) {
            requester = PermissionRequester(hostAct as FragmentActivity)
            (hostAct as GlobalActivityDialog).addPermissionResultListener( { requestCode, permissions, grantResults ->
              if (requester != null) {
                requester!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
              }
            })
          }

          // The callback closes the dialog that was passed in.
          requester!!.requestPhoneStatePermission({
            networkChangeDialog.dismiss()
          })

          reportEvent("2", "3")
        }
      }

      dialog = NetworkChangeDialog(hostAct, handler)

      val hint = hintContent
      dialog.setDialogContent(hint)
      // The show event has no reserves value, unlike the action events.
      reportEvent("1", null)
    }

    return dialog
  }

  /**
   * 上报对话框事件
   *
   * @param actionType 上报的操作类型
   * @param extraData  附加上报信息
   */
  private fun reportEvent(actionType: String, extraData: String?) {
    // All events from this class go to this one report table.
    val controlId = "dc00719"
    val record = DoReportV2Record()
    record.dcTablename = controlId

    ReportFieldUtil.putField(record, "actiontype", actionType)
    ReportFieldUtil.putField(record, "subactiontype", reportSubType)

    ReportFieldUtil.putField(record, "reserves", extraData)
    BizReportManager.getInstance().report(record)
  }


  // 对话框中展示的提示文案
  abstract val hintContent: String
  // 上报时使用的 subactiontype
  abstract val reportSubType: String
  abstract fun allowNow()
  abstract fun allowAlways()

  companion object
}
