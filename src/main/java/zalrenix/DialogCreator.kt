/*
 * Contract for building a dialog for a host activity from optional bundle data; implementations
 * may return null.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import com.tencent.radio.common.ui.RadioBaseActivity

interface DialogCreator {

	fun createDialog(hostAct: RadioBaseActivity, data: Bundle?): Dialog?
}
