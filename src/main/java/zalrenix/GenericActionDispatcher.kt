/*
 * Launches the default mini game in the given activity and does not read any field of the intent.
 */
package zalrenix

import android.content.Intent

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.intent.handlers.RadioIntentHandler

class GenericActionDispatcher : RadioIntentHandler.ActionDelegate {
    override fun performAction(context: AppBaseActivity, intentToDispatch: Intent) {
        MiniGameLauncher.startDefaultMiniGame(context)
    }
}
