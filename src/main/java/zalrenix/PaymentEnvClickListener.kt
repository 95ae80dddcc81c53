/*
 * Index 0 selects the test environment and any other index selects release; the dialog closes
 * afterwards.
 */
package zalrenix

import android.content.DialogInterface

object PaymentEnvClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        MidasGamesApi.setTestEnv(i == 0)
        DialogUtils.dismissDialog(di)
    }
}
