/*
 * Index 0 enables free flow and any other index disables it; the dialog closes afterwards.
 */
package zalrenix

import android.content.DialogInterface

object FreeFlowClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        FreeFlowManager.getInstance().setFreeFlowEnabled(i == 0)
        DialogUtils.dismissDialog(di)
    }
}
