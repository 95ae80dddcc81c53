/*
 * Builds a non-cancellable alert for stalled playback, taking its message, positive label and
 * stuck type from the bundle. Cancel just finishes the host activity. The positive button first
 * undoes playback settings according to the type, then finishes the activity too.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity

object PlayStuckDialogCreator : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        // The bundle must be present; a null bundle throws NullPointerException here.
        val message = bundle!!.getString("extra_dialog_msg")
        val positiveText = bundle.getString("extra_positive_button_text")
        // getInt returns 0 when the key is absent, and 0 matches no branch in
        // PlayStuckActionListener.
        val type = bundle.getInt("extra_play_stuck_type")
        val dialog = RadioAlertDialog(hostAct)

        dialog.setTitle(R.string.hint)
        dialog.setCustomMessage(message)
        dialog.setNegativeButton(R.string.cancel, CloseClickListener(hostAct))
        dialog.setPositiveButton(positiveText, PlayStuckActionListener(type, hostAct))
        dialog.setCancelable(false)
        return dialog
    }

    private class CloseClickListener(private val activity: RadioBaseActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            activity.finish()
        }
    }

    private class PlayStuckActionListener(private val type: Int, private val activity: RadioBaseActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // Type 1 lifts the play restriction, type 2 resets the speed to 1.0, and type 3 does
            // both; any other value changes nothing before the activity finishes.
            when (type) {
                1 -> PlayController.getInstance().setPlayRestricted(false)
                2 -> PlayController.getInstance().setSpeed(1.0f)
                3 -> {
                    PlayController.getInstance().setPlayRestricted(false)
                    PlayController.getInstance().setSpeed(1.0f)
                }
            }
            activity.finish()
        }
    }
}
