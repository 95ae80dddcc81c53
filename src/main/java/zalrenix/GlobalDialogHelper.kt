/*
 * Starts the day-share dialog activity with its title, text and source style as intent extras, and
 * forwards report records to DayShareService. When that service is absent, reportRecord does
 * nothing.
 */
package zalrenix

import EVBEBEX.DoReportV2Record
import android.content.Intent
import com.tencent.radio.setting.GlobalActivityDialog

object GlobalDialogHelper {

    @JvmStatic
    fun showDayShareDialog(style: Int, title: String, text: String) {
        // The application context is used, so no visible activity is needed to show the dialog.
        val context = RadioContext.get().application.applicationContext
        val intent = Intent(context, GlobalActivityDialog::class.java).apply {
            // Android requires a new task when starting an activity from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("dialog_type", 37)
            putExtra("extra_day_share_dialog_title", title)
            putExtra("extra_day_share_dialog_text", text)
            putExtra("extra_day_share_dialog_share_page_source", style)
        }
        context.startActivity(intent)
    }

    @JvmStatic
    fun reportRecord(record: DoReportV2Record, step: Int) {
        val daySHareService = RadioContext.get().getService(DayShareService::class.java)
        daySHareService?.report(record, step)
    }
}
