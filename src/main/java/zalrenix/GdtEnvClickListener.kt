/*
 * Turns the test CGI environment on only for index 0 and off for any other index, then dismisses
 * the dialog.
 */
package zalrenix

import android.content.DialogInterface

import com.qq.e.adnet.ProductConfig

object GdtEnvClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        ProductConfig.setTestEnvCgiOn(i == 0)
        DialogUtils.dismissDialog(di)
    }
}
