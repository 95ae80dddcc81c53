/*
 * Builds a common dialog whose action removes a downloaded show's local file. The Runnable is
 * created only when both url and showId are in the bundle; otherwise the common dialog gets a null
 * task.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import com.tencent.radio.common.ui.RadioBaseActivity
import java.io.File

object RemoveLocalFileDialogCreator : DialogCreator {

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        bundle?.let {
            val url = bundle.getString("extra_url")
            val showId = bundle.getString("extra_show_id")
            val task = if (url == null || showId == null) null else RemoveLocalFileTask(showId, url)
            // CommonDialogFactory builds the dialog from the same bundle, and this creator only
            // supplies the task.
            return CommonDialogFactory.createCommonDialog(hostAct, bundle, task, null, null)
        }
        return null
    }

    private class RemoveLocalFileTask(private val showId: String, private val url: String) : Runnable {

        override fun run() {
            val record = DownloadManager2.getInstance().getRecordCopyById(showId)
            // If the download record still points at this url, the download manager stops it with
            // code 106. Otherwise the file is deleted directly.
            if (record != null && TextUtils.equals(record.audioPath, url)) {
                Logger3.warn("GlobalActivityDialog-RemoveLocalFileDialog", "Perform remove local record now url = $url ; showId = $showId")
                DownloadManager2.getInstance().stopRecord(record, 106, null)
            } else {
                // Deleting the file and clearing the cache run on the io executor, away from the
                // thread that ran the task, and clearCache2 runs even when no file existed.
                AppContext.get().ioExecutor.execute {
                    val file = File(url)
                    if (file.exists()) {
                        FileDeleter.delete(file)
                        Logger3.warn("GlobalActivityDialog-RemoveLocalFileDialog", "Perform remove local file, now url = $url ; showId = $showId")
                    }
                    Logger3.info("GlobalActivityDialog-RemoveLocalFileDialog", "perform clear all cache")
                    MediaServiceManager.getInstance().clearCache2()
                }
            }
        }
    }
}
