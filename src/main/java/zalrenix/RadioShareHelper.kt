/*
 * Static entry points for the day-share feature. One launches the share dialog activity with a
 * title, a text and a source; the other forwards a report record to DayShareService when that
 * service is available.
 */
package zalrenix

import EVBEBEX.DoReportV2Record

import android.content.Intent

import com.tencent.radio.setting.GlobalActivityDialog

object RadioShareHelper {

    @JvmStatic
    fun showShareDialog(from: Int, title: String, text: String) {
        val context = RadioContext.getInstance().application.applicationContext
        // The intent starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
        val intent = Intent(context, GlobalActivityDialog::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("dialog_type", 37)
        intent.putExtra("extra_day_share_dialog_title", title)
        intent.putExtra("extra_day_share_dialog_text", text)
        intent.putExtra("extra_day_share_dialog_share_page_source", from)
        context.startActivity(intent)
    }

    @JvmStatic
    fun reportRecord(record: DoReportV2Record, type: Int) {
        // If the service is missing, the call does nothing.
        val service = RadioContext.getInstance().getService(
            DayShareService::class.java
        ) as DayShareService?
        service?.requestSharePopup(record, type)
    }
}
