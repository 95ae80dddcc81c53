/*
 * Stores the tapped index as the debug ad mode, then closes the dialog.
 */
package zalrenix

import android.content.DialogInterface

object AdDisplayRuleClickListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        GdtAdvertDisplayHelper.setDebugAdMode(i)
        DialogUtils.dismissDialog(di)
    }
}
