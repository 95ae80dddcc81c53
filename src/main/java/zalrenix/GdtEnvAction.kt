/*
 * Shows whether the GDT test CGI environment is on, with index 0 meaning on and 1 meaning off, and
 * lets the user switch it through GdtEnvClickListener.
 */
package zalrenix

import android.app.AlertDialog

import com.qq.e.adnet.ProductConfig

class GdtEnvAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        val options = arrayOf<CharSequence>("开启", "关闭")
        val on = ProductConfig.isTestEnvCgiOn()
        val selecting = if (on) 0 else 1
        AlertDialog.Builder(controller.context)
                .setTitle("GDT测试环境")
                .setSingleChoiceItems(options, selecting, GdtEnvClickListener)
                .show()
    }
}
