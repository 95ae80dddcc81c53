/*
 * Opens a mini game from the "link" extra of the intent; a null or empty link is logged as an
 * error and nothing starts.
 */
package zalrenix

import android.content.Intent

import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.intent.handlers.RadioIntentHandler

class OpenMiniGameActionDispatcher : RadioIntentHandler.ActionDelegate {

    override fun performAction(context: AppBaseActivity, intentToDispatch: Intent) {
        val link = intentToDispatch.getStringExtra("link")
        if (link.isNullOrEmpty()) {
            Logger3.error(TAG, "link is null")
            return
        }

        MiniGameLauncher.startMiniGameByLink(context, link)
    }

    companion object {

        private val TAG = "OpenMiniGameActionDispatcher"
    }
}
